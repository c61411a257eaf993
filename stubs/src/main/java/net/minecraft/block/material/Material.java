// Stand-in for Minecraft 1.8.9's net.minecraft.block.material.Material: what a block is made of.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false, false, false, true); // air
	public static final Material grass = new Material(true, true, false, false, false);
	public static final Material ground = new Material(true, true, false, false, false);
	public static final Material wood = new Material(true, true, false, true, false);
	public static final Material rock = new Material(true, true, false, false, false);
	public static final Material water = new Material(false, false, true, false, true);
	public static final Material lava = new Material(false, false, true, false, true);
	public static final Material leaves = new Material(true, false, false, true, false);
	public static final Material plants = new Material(false, false, false, false, false);
	public static final Material sand = new Material(true, true, false, false, false);
	public static final Material circuits = new Material(false, false, false, false, false);
	public static final Material glass = new Material(true, false, false, false, false);
	public static final Material fire = new Material(false, false, false, false, true);
	public static final Material ice = new Material(true, false, false, false, false);
	public static final Material packedIce = new Material(true, true, false, false, false);
	public static final Material snow = new Material(false, false, false, false, true);
	public static final Material craftedSnow = new Material(true, true, false, false, false);
	public static final Material cactus = new Material(true, false, false, false, false);
	public static final Material clay = new Material(true, true, false, false, false);
	public static final Material gourd = new Material(true, true, false, false, false);

	private final boolean blocksMovement;
	private final boolean opaque;
	private final boolean liquid;
	private final boolean burning;
	private final boolean replaceable;

	/**
	 * Takes the traits as flags, where Minecraft's Material takes a map colour and gets them from
	 * subclasses and setter calls.
	 */
	public Material(boolean blocksMovement, boolean opaque, boolean liquid, boolean burning, boolean replaceable) {
		this.blocksMovement = blocksMovement;
		this.opaque = opaque;
		this.liquid = liquid;
		this.burning = burning;
		this.replaceable = replaceable;
	}

	/** isLiquid */
	public boolean func_76224_d() {
		return liquid;
	}

	/** isSolid */
	public boolean func_76220_a() {
		return blocksMovement;
	}

	/** blocksMovement */
	public boolean func_76230_c() {
		return blocksMovement;
	}

	/** isReplaceable */
	public boolean func_76222_j() {
		return replaceable;
	}

}
