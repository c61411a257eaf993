// Stand-in for Minecraft 1.8.9's net.minecraft.network.play.server.S21PacketChunkData: a copy of one
// chunk for the client — its sections' blocks and light, and its biomes.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.NibbleArray;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public class S21PacketChunkData implements Packet<INetHandlerPlayClient> {
	private final int chunkX;
	private final int chunkZ;
	/** per section (null when empty): block state ids, block light, sky light (may be null) */
	private final char[][] blocks = new char[16][];
	private final byte[][] blockLight = new byte[16][];
	private final byte[][] skyLight = new byte[16][];
	private final byte[] biomes;

	public S21PacketChunkData(Chunk chunkIn) {
		this.chunkX = chunkIn.field_76635_g;
		this.chunkZ = chunkIn.field_76647_h;
		ExtendedBlockStorage[] sections = chunkIn.func_76587_i();
		for (int i = 0; i < 16 && i < sections.length; ++i) {
			ExtendedBlockStorage section = sections[i];
			if (section != null && !section.func_76663_a()) {
				this.blocks[i] = section.func_177487_g();
				this.blockLight[i] = section.func_76661_k().func_177481_a().clone();
				this.skyLight[i] = section.func_76671_l() == null ? null : section.func_76671_l().func_177481_a().clone();
			}
		}
		this.biomes = chunkIn.func_76605_m().clone();
	}

	public void func_148833_a(INetHandlerPlayClient handler) {
		handler.func_147263_a(this);
	}

	/** A chunk of the world made from this copy. */
	public Chunk makeChunk(World world) {
		Chunk chunk = new Chunk(world, this.chunkX, this.chunkZ);
		ExtendedBlockStorage[] sections = new ExtendedBlockStorage[16];
		boolean sky = !world.field_73011_w.func_177495_o();
		for (int i = 0; i < 16; ++i) {
			if (this.blocks[i] != null) {
				ExtendedBlockStorage section = new ExtendedBlockStorage(i << 4, sky);
				section.func_177486_a(this.blocks[i]);
				section.func_76659_c(new NibbleArray(this.blockLight[i].clone()));
				if (sky && this.skyLight[i] != null) {
					section.func_76666_d(new NibbleArray(this.skyLight[i].clone()));
				}
				sections[i] = section;
			}
		}
		chunk.func_76602_a(sections);
		chunk.func_76616_a(this.biomes);
		return chunk;
	}
}
