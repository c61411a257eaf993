/*
 * Declares an empty public class in the NBT package with no members.
 */
package zalrano.util.data2.storage.nbt;

@SuppressWarnings("unused")
public class NBTDataBoolean
{}
