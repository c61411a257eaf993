// Stand-in for Forge 1.8.9's net.minecraftforge.fml.common.registry.GameRegistry: the items and crafting recipes mods register.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public class GameRegistry {
	/** A shaped crafting recipe: a grid of ingredients (Item, Block or ItemStack; null for empty) and its output. */
	public static final class ShapedRecipe {
		public final int width;
		/** Row by row, width * height entries. */
		public final Object[] ingredients;
		public final ItemStack output;

		ShapedRecipe(int width, Object[] ingredients, ItemStack output) {
			this.width = width;
			this.ingredients = ingredients;
			this.output = output;
		}
	}

	private static final Map<String, Item> items = new LinkedHashMap<String, Item>();
	private static final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();

	/** First id given to mod items in the game's item registry (vanilla items use lower ids). */
	private static final int FIRST_MOD_ITEM_ID = 4096;

	/**
	 * Registers the item as "modid:name" of the mod whose lifecycle handler is running, here and in
	 * the game's item registry (a free id from 4096 up; the same id again for a name registered by
	 * an earlier start in this process).
	 */
	public static synchronized Item registerItem(Item item, String name) {
		String modId = Loader.activeModId();
		String full = (modId == null ? "minecraft" : modId) + ":" + name;
		if (items.containsKey(full))
			throw new IllegalArgumentException("The name " + full + " is already registered");
		items.put(full, item);
		ResourceLocation loc = new ResourceLocation(full);
		Item previous = Item.field_150901_e.func_82594_a(loc);
		int id = previous == null ? -1 : Item.field_150901_e.func_148757_b(previous);
		if (id < 0) {
			id = FIRST_MOD_ITEM_ID;
			while (Item.field_150901_e.func_148754_a(id) != null)
				id++;
		}
		Item.field_150901_e.func_177775_a(id, loc, item);
		return item;
	}

	/**
	 * Adds a shaped recipe: pattern rows (strings, or one String[]), then pairs of a character and
	 * its ingredient (Item, Block or ItemStack); a space is an empty slot.
	 */
	public static synchronized void addRecipe(ItemStack output, Object... params) {
		List<String> rows = new ArrayList<String>();
		int i = 0;
		if (params.length > 0 && params[0] instanceof String[]) {
			for (String row : (String[]) params[0])
				rows.add(row);
			i = 1;
		} else {
			while (i < params.length && params[i] instanceof String) {
				rows.add((String) params[i]);
				i++;
			}
		}
		Map<Character, Object> keys = new HashMap<Character, Object>();
		for (; i + 1 < params.length; i += 2) {
			if (!(params[i] instanceof Character))
				throw new IllegalArgumentException("Recipe key at " + i + " is not a character: " + params[i]);
			keys.put((Character) params[i], params[i + 1]);
		}
		if (i < params.length)
			throw new IllegalArgumentException("Recipe key " + params[i] + " has no ingredient");
		int width = 0;
		for (String row : rows)
			width = Math.max(width, row.length());
		int height = rows.size();
		Object[] grid = new Object[width * height];
		for (int y = 0; y < height; y++) {
			String row = rows.get(y);
			for (int x = 0; x < row.length(); x++) {
				char c = row.charAt(x);
				if (c == ' ')
					continue;
				if (!keys.containsKey(c))
					throw new IllegalArgumentException("Recipe pattern uses '" + c + "' with no ingredient");
				grid[y * width + x] = keys.get(c);
			}
		}
		recipes.add(new ShapedRecipe(width, grid, output));
	}

	/** The recipes whose output is the item. */
	public static synchronized List<ShapedRecipe> getRecipesFor(Item item) {
		List<ShapedRecipe> found = new ArrayList<ShapedRecipe>();
		for (ShapedRecipe r : recipes) {
			if (r.output != null && r.output.func_77973_b() == item)
				found.add(r);
		}
		return found;
	}

	/** Forgets every item and recipe (a new start in the same process). */
	public static synchronized void reset() {
		items.clear();
		recipes.clear();
	}
}
