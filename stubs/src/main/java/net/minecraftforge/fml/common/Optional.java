// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.Optional: marks members tied to another mod (nothing is stripped here).
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class Optional {
	private Optional() {
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Interface {
		String iface();

		String modid();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface Method {
		String modid();
	}
}
