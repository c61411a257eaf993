package zalrano.seasons.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

/** The /seasons tree dispatches through CommandCompound to its sub-commands. */
class SeasonsCommandTreeTest {
	static class Sender implements ICommandSender {
		final List<String> chat = new ArrayList<String>();
		public String func_70005_c_() { return "tester"; }
		public IChatComponent func_145748_c_() { return new ChatComponentText("tester"); }
		public void func_145747_a(IChatComponent c) { chat.add(c.func_150260_c()); }
		public boolean func_70003_b(int level, String name) { return true; }
		public BlockPos func_180425_c() { return new BlockPos(0, 64, 0); }
		public Vec3 func_174791_d() { return new Vec3(0, 64, 0); }
		public World func_130014_f_() { return null; }
		public Entity func_174793_f() { return null; }
		public boolean func_174792_t_() { return true; }
	}

	@Test
	void helpVersionAndUnknownSubCommand() throws Exception {
		NormalSeasonCommands.init();
		Sender sender = new Sender();
		NormalSeasonCommands.SeasonsCommand.func_71515_b(sender, new String[0]);
		assertEquals("Help menu for /seasons", sender.chat.get(0));
		assertTrue(sender.chat.contains("/seasons Version"), sender.chat.toString());
		int helpLines = sender.chat.size();

		sender.chat.clear();
		NormalSeasonCommands.SeasonsCommand.func_71515_b(sender, new String[]{"v"});
		assertEquals("The version on this server is 'pre-3.0beta14' (codename:Threaten) for MC 1.8.9", sender.chat.get(1));

		sender.chat.clear();
		NormalSeasonCommands.SeasonsCommand.func_71515_b(sender, new String[]{"nosuch"});
		assertEquals(helpLines, sender.chat.size());
		assertEquals("Help menu for /seasons", sender.chat.get(0));
	}
}
