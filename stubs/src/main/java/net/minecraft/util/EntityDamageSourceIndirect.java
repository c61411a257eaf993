// Stand-in for Minecraft 1.8.9's net.minecraft.util.EntityDamageSourceIndirect: damage through one entity on behalf of another
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource {
	private final Entity indirectEntity;

	public EntityDamageSourceIndirect(String type, Entity direct, Entity indirect) {
		super(type, direct);
		this.indirectEntity = indirect;
	}

}
