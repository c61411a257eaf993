/*
 * Defines events that carry the climate at a living entity's block, meaning the biome temperature
 * and the moisture read through BiomeHelper, both sampled once at construction.
 * SeasonalHotColdLimits is a plain event that holds one float per armor slot, and offers can only
 * raise those values. The cancelable timer event adds the entity's armor stacks, a wetness value
 * and a per-slot avoid array that listeners set directly and that is read back as a sum.
 */
package zalrano.seasons.impact;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

import zalrano.seasons.api.BiomeHelper;

public class LivingSeasonalEvent extends LivingEvent {
	public final double temperatureAt;
	public final double moistureAt;
	public LivingSeasonalEvent(EntityLivingBase entity) {
		super(entity);
		// The position is read once, so both values describe where the entity stood when the event
		// was created.
		BlockPos position = entity.func_180425_c();
		temperatureAt = entity.field_70170_p.func_180494_b(position).func_180626_a(position);
		moistureAt = BiomeHelper.biomeInfoReader.getFloatMoisture(entity.field_70170_p, position);
	}
	
	
	public static class SeasonalHotColdLimits extends Event {
		private final boolean hot;
		private float[] avoids;
		public SeasonalHotColdLimits(int armorSlots, boolean isHot) {
			hot = isHot;
			avoids = new float[armorSlots];
		}
		
		public boolean isHeat() { return hot; }
		public boolean isFrost() { return !hot; }
		
		/**
		 * Returns the backing array itself, so writes through it skip the keep-the-larger rule of
		 * offerAvoid.
		 */
		public float[] _getAvoids() { return avoids; }
		public float getAvoid(int slot) { return avoids[slot]; }
		/**
		 * Keeps the largest offer per slot: if slot 2 holds 0.3, offering 0.5 stores 0.5 and a
		 * later 0.4 is ignored; since slots start at 0, negative offers never take effect.
		 */
		public void offerAvoid(int slot, float offer) { if(avoids[slot]<offer) avoids[slot] = offer; }
		public int getArmorSlotCount() {
			return avoids.length;
		}
	}
	
	public static abstract class LivingSeasonalHotColdEvent extends LivingSeasonalEvent {
		private final boolean hot;
		public LivingSeasonalHotColdEvent(EntityLivingBase entity, boolean isHot) {
			super(entity);
			hot = isHot;
		}
		
		public boolean isHeat() { return hot; }
		public boolean isFrost() { return !hot; }
		
		@Cancelable
		public static class LivingSeasonalHotColdTimerEvent extends LivingSeasonalHotColdEvent {
			public final float wetness;
			private float[] avoids;
			private ItemStack[] armors;
			public LivingSeasonalHotColdTimerEvent(EntityLivingBase entity, boolean isHot, ItemStack[] armor, float wetness) {
				super(entity, isHot);
				this.wetness = wetness;
				// Holds one entry more than there are armor stacks, e.g. 4 stacks give 5 entries;
				// armorSlotCount reports only the 4 stacks, while getAvoidTotal sums all 5.
				avoids = new float[armor.length+1];
				armors = armor;
			}
			
			/**
			 * Sums every entry, including the extra slot past the last armor index.
			 */
			public float getAvoidTotal() {
				float ret = 0;
				for(float each : avoids) ret += each;
				return ret;
			}
			public float getAvoid(int slot) { return avoids[slot]; }
			public void setAvoid(int slot, float set) { avoids[slot] = set; }
			
			
			public ItemStack getArmor(int slot) { return armors[slot]; }
			
			public int armorSlotCount() { return armors.length; }
		}
	}
}
