// Stand-in for EnviroMine's enviromine.handlers.EM_StatusManager: getSurroundingData sums up what surrounds a living entity; here only the temperature of the biome where it stands.
package enviromine.handlers;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockPos;

import zalrano.partial.hook.Hooks;

public class EM_StatusManager {
	public static float[] getSurroundingData(final EntityLivingBase entity, final int range) {
		return Hooks.run(null, "enviromine.handlers.EM_StatusManager", "getSurroundingData", "(Lnet/minecraft/entity/EntityLivingBase;I)[F", () -> {
			BlockPos pos = entity.func_180425_c();
			return new float[]{entity.field_70170_p.func_180494_b(pos).func_180626_a(pos)};
		}, entity, range);
	}
}
