package zalrano.util.texture;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Interface that allows an item to specify a {@link ResourceLocation} for an {@link ItemStack}, rather than using an IIcon
 *
 */
public interface IOldSchoolItem_IIcon {
	/**
	 * Takes the stack, so different stacks of one item can return different textures.
	 */
	public ResourceLocation getTexture(ItemStack item);
}
