// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.Mod: marks a mod class and its lifecycle members.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	String modid();

	String name() default "";

	String version() default "";

	/** e.g. "required-after:othermod@[1.0,)", separated by ';' */
	String dependencies() default "";

	String acceptedMinecraftVersions() default "";

	boolean canBeDeactivated() default false;

	/** The field receives the mod's instance (value: the mod id, empty for this mod). */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface Instance {
		String value() default "";
	}

	/** The field receives the mod's ModMetadata (value: the mod id, empty for this mod). */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface Metadata {
		String value() default "";
	}

	/** Marks a lifecycle method; its single parameter type picks the lifecycle event. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface EventHandler {
	}
}
