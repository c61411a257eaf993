/*
 * Starts one dedicated server for the whole class and checks day and season progression, the
 * /seasons command, crop reloading while the crop lock is contended, cold and heat exposure, and
 * the public API. Every test feeds console lines through run, which returns only the output those
 * lines added, and reads the results back from world settings, players and the packet log. Worlds,
 * players and settings carry over from one test to the next, so each test first sets the season,
 * biome and time it depends on. A listener registered at start records every hot/cold timer event
 * and applies the per-name values in avoid.
 */
package host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zalrano.seasons.CommonProxy;
import zalrano.seasons.SeasonsMod;
import zalrano.seasons.api.BiomeHelper;
import zalrano.seasons.api.Season;
import zalrano.seasons.api.seasonEffects.AvoidEnums;
import zalrano.seasons.api.seasonEffects.SeasonDamageListener;
import zalrano.seasons.api.seasonEffects.SeasonEffectListenerRegistry;
import zalrano.seasons.command.NormalSeasonCommands;
import zalrano.seasons.impact.LivingSeasonalEvent.LivingSeasonalHotColdEvent.LivingSeasonalHotColdTimerEvent;
import zalrano.seasons.world.Seasons_WorldData;

/** Jobs 4, 5, 7 and 13 on one dedicated server, and the rules they rest on. */
class ServerJobsTest {
	/**
	 * Shared by every test; started once in start and stopped once in stop.
	 */
	static Game game;
	/**
	 * Per-entity rule for the timer listener, keyed by the string func_70005_c_ gives, which
	 * matches the names passed to join: a negative value cancels the event, any other value is
	 * passed to setAvoid(4, value), and no entry leaves the event untouched.
	 */
	static final Map<String, Float> avoid = new HashMap<String, Float>();
	/**
	 * Every hot/cold timer event seen since the last clear, in arrival order; api clears it just
	 * before the one tick it counts.
	 */
	static final List<LivingSeasonalHotColdTimerEvent> events = new ArrayList<LivingSeasonalHotColdTimerEvent>();

	@BeforeAll
	static void start() throws Exception {
		Game.clean();
		// One tick lets the server start running before any test sends commands.
		game = new Game(false).send("tick 1");
		// Registered once for the class and never unregistered, so it also sees the events of
		// players joined by later tests.
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent
			public void on(LivingSeasonalHotColdTimerEvent e) {
				events.add(e);
				// For "Cancelled" the value is -1F and the event is cancelled; for "Protected" it
				// is 1F and setAvoid(4, 1F) is called; for every other name the lookup gives null
				// and the event is left alone.
				Float a = avoid.get(e.entity.func_70005_c_());
				if (a != null && a < 0)
					e.setCanceled(true);
				else if (a != null)
					e.setAvoid(4, a);
			}
		});
	}

	@AfterAll
	static void stop() throws Exception {
		game.send("stop");
	}

	/** The output of the lines. */
	static String run(String... lines) throws Exception {
		// The output only grows, so the length taken before the lines run marks where their output
		// begins; for example, 500 characters before and 620 after returns the last 120.
		int from = game.text().length();
		return game.send(lines).text().substring(from);
	}

	static Seasons_WorldData.WorldSettings data(int dim) {
		return CommonProxy.getWorldData().getSettings2(DimensionManager.getWorld(dim));
	}

	static EntityPlayerMP player(String name) {
		return Launcher.server.func_71203_ab().func_152612_a(name);
	}

	/** The packets sent to the player, by kind. */
	static List<String> sent(String name) {
		List<String> out = new ArrayList<String>();
		// The name is matched with its single quotes, so asking for "Bob" does not also pick up a
		// player such as "Bobby".
		for (SimpleNetworkWrapper.Sent s : SimpleNetworkWrapper.getLog())
			if (s.player != null && s.player.contains("'" + name + "'"))
				out.add(s.messageType.replaceAll(".*\\$|_SeasonMessage", ""));
		return out;
	}

	static List<String> complete(ICommandSender sender, String line) {
		// No target position is given, so the suggestions depend only on the sender and the typed
		// line.
		return Launcher.server.func_71187_D().func_180524_a(sender, line, null);
	}

	@Test
	void dayAndSeasonProgression() throws Exception {
		// The clock starts at 490 on day 6 of spring; nine ticks later the day has not changed
		// yet.
		run("join Ann", "/seasons set season spring", "/seasons set day 6", "/weather rain", "/time set 490", "tick 9");
		assertEquals(6, data(0).seasonDay);
		// Eleven more ticks roll past the end of day 6, which is the last day of spring, so the
		// season turns to Summer and the day count restarts at 0.
		run("tick 11");
		assertEquals(Season.Summer, data(0).getCurrentSeason());
		assertEquals(0, data(0).seasonDay);
		assertTrue(DimensionManager.getWorld(0).func_72912_H().func_76061_m());
		// The list itself is the failure message, so a failed check shows every packet kind Ann
		// received.
		assertTrue(sent("Ann").containsAll(Arrays.asList("SeasonAfflictionData", "SeasonUpkeepData")), sent("Ann").toString());
	}

	@Test
	void seasonsCommands() throws Exception {
		// Bob is not an operator when he runs the two commands here, so they give the permission
		// and no-sub-command messages that are checked below; he is made an operator only at the
		// end.
		String out = run("/seasons", "/seasons v", "/seasons ContactInfo", "/seasons set day world 0 3", "/seasons set season -1 winter",
				"/seasons refreshcrops", "join Bob", "as Bob /seasons set day 5", "as Bob /seasons set", "/op Bob");
		// Clearing the log here means only the packets caused by the next three lines are counted
		// for Bob.
		SimpleNetworkWrapper.clearLog();
		// These three lines should give Bob exactly the three packets checked below, in that
		// order.
		out += run("as Bob /seasons r", "/seasons rr", "as Bob /seasons colors r c");
		for (String line : new String[]{"/seasons refreshcrops", "pre-3.0beta14", "Twitter: @ExampleAuthor", "changed the season's day",
				"finished reloading all crop settings, as requested by Server", "[chat to Bob] You do not have permission to use this command.",
				"[chat to Bob] Sorry, but you don't have access to any of these sub commands (seasons set)", "\nrc\n"})
			assertTrue(out.contains(line), line + " in\n" + out);
		// "set day world 0 3" names dimension 0 explicitly and sets its day to 3.
		assertEquals(3, data(0).seasonDay);
		// "set season -1 winter" gives a dimension with no world word in front of it, and it still
		// works.
		assertEquals(Season.Winter, data(-1).getCurrentSeason());
		assertEquals(Arrays.asList("SeasonWorldData", "SeasonWorldData", "SeasonCommand_OutputColors"), sent("Bob"));
		// The expected order is plain case-sensitive string order, so the capitalised seasons come
		// before "world", and "Resend" comes before the lower-case names.
		assertEquals(Arrays.asList("Autumn", "Spring", "Summer", "Winter", "world"), complete(Launcher.server, "seasons set season "));
		assertEquals(Arrays.asList("Resend", "refreshcrops", "reloadcropsettings", "resendAll"), complete(Launcher.server, "seasons re"));
		// A trailing space after a subcommand that takes no arguments gives no suggestions at all.
		assertEquals(Arrays.asList(), complete(Launcher.server, "seasons refreshcrops "));
		// Once Bob is de-opped, the permission checks hide the restricted subcommands from his
		// completions too, not only from running them.
		run("/deop Bob");
		assertEquals(Arrays.asList(), complete(player("Bob"), "seasons set "));
		assertFalse(complete(player("Bob"), "seasons ").contains("rc"));
	}

	@Test
	void cropReloadWhileWorldsBuildTheirCrops() throws Exception {
		// one world's crop base is being built (the read lock is held) when /seasons refreshcrops
		// queues for the write lock; then a new world starts to build its base
		java.lang.reflect.Field lock = SeasonsMod.class.getDeclaredField("croplock");
		// croplock is a private static field, so it can only be reached through reflection.
		lock.setAccessible(true);
		ReentrantReadWriteLock croplock = (ReentrantReadWriteLock) lock.get(null);
		// Holding the read lock here plays the world whose crop base is still being built.
		croplock.readLock().lock();
		Thread reload = new Thread(() -> {
			try {
				// The console is the sender; the reload needs the write lock, so it waits for as
				// long as the read lock above is held.
				NormalSeasonCommands.SeasonsCommand.func_71515_b(Launcher.server, new String[]{"refreshcrops"});
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// A second world asks for its base and so for the read lock, which queues it behind the
		// waiting writer.
		Thread build = new Thread(() -> SeasonsMod.getWorldlyBase("New World", null));
		for (Thread each : new Thread[]{reload, build}) {
			// Daemon threads cannot keep the JVM alive if they stay stuck on the lock.
			each.setDaemon(true);
			each.start();
			// Waiting until each thread is queued on the lock makes the order fixed: first the
			// writer, then the new reader, both behind the read lock held here.
			while (!croplock.hasQueuedThread(each))
				Thread.sleep(10);
		}
		// Letting go of the read lock is the only thing that can let both threads go on; if either
		// of them is still alive after ten seconds, the test counts it as a deadlock.
		croplock.readLock().unlock();
		reload.join(10000);
		build.join(10000);
		assertFalse(reload.isAlive() || build.isAlive(), "deadlock");
	}

	@Test
	void commandErrorsAndArgumentForms() throws Exception {
		String help = run("/seasons");
		assertTrue(help.startsWith("Help menu for /seasons"), help);
		// An unknown subcommand prints exactly the same help as the bare command.
		assertEquals(help, run("/seasons nosuch"));
		// Each line is wrong in a different way; each "set day" line prints the usage line and,
		// where the arguments get that far, the reason.
		String out = run("/seasons set day", "/seasons set day 1 2 3 4", "/seasons set day x", "/seasons set day nowhere 6",
				"/seasons set day world x 6", "/seasons set season ?", "/seasons set season fall");
		String day = "seasons set day [World] [dim] <day number>\n", season = "seasons set season [World] [dim] <Season>\nSeasons: Spring Summer Autumn Winter\n";
		// In order: no day number gives only the usage; four numbers give "too many arguments";
		// "x" is not a number; "nowhere" is not a known world; "world x" has an unreadable
		// dimension; "?" gives only the season usage; "fall" gives "bad season input" and then the
		// usage.
		assertEquals(day + "too many arguments\n" + day + "day value not a number\n" + day + "no given World with that dimension\n" + day
				+ "invalid dimension\n" + day + season + "bad season input\n" + season, out);
		// Days past the end of a season carry into later seasons; with seven days per season, day
		// 30 from autumn in dimension 1 is 4 × 7 + 2, which is four seasons later (autumn again)
		// and day 2.
		run("/seasons set season world summer", "/seasons set season world 1 autumn", "/seasons set day 1 30");
		assertEquals(Season.Summer, data(0).getCurrentSeason());
		assertEquals(Season.Autumn, data(1).getCurrentSeason());
		assertEquals(2, data(1).seasonDay);
		// In the same way, day 20 from autumn in dimension 0 is 2 × 7 + 6, which gives spring and
		// day 6.
		run("/seasons set season autumn", "/seasons set day world 20");
		assertEquals(Season.Spring, data(0).getCurrentSeason());
		assertEquals(6, data(0).seasonDay);
		data(0).NoSeason = true; // as read from the SeasonsData.dat of a world without seasons
		out = run("/seasons set day 9");
		// The flag is switched back at once, so later tests see a world with seasons; the day
		// stays at 6 because the command refused to change it.
		data(0).NoSeason = false;
		assertEquals("This World has Seasons disabed - you can't edit something that doesn't exist! :P\n", out);
		assertEquals(6, data(0).seasonDay);

		final List<String> chat = new ArrayList<String>();
		// A sender whose func_130014_f_, func_174791_d and func_174793_f give null, and whose
		// func_70003_b always allows the command, so only the missing world can stop it; its chat
		// goes into the list.
		ICommandSender nowhere = new ICommandSender() {
			public String func_70005_c_() { return "nowhere"; }
			public IChatComponent func_145748_c_() { return new ChatComponentText("nowhere"); }
			public void func_145747_a(IChatComponent c) { chat.add(c.func_150260_c()); }
			public boolean func_70003_b(int level, String name) { return true; }
			public BlockPos func_180425_c() { return new BlockPos(0, 0, 0); }
			public Vec3 func_174791_d() { return null; }
			public World func_130014_f_() { return null; }
			public Entity func_174793_f() { return null; }
			public boolean func_174792_t_() { return true; }
		};
		// Even with dimension 0 given, a sender with no world gets the first message; "set season"
		// with no world at all gets the second.
		NormalSeasonCommands.SeasonsCommand.func_71515_b(nowhere, new String[]{"set", "day", "0", "3"});
		NormalSeasonCommands.SeasonsCommand.func_71515_b(nowhere, new String[]{"set", "season", "winter"});
		assertEquals(Arrays.asList("you must specify a world, as you are not in one", "you must specify a valid world for this command to work."), chat);
	}

	@Test
	void exposure() throws Exception {
		// At 14000 in Ice Plains, Cal has not been hurt after 340 ticks, but has been after 20
		// more, so the cold starts hurting somewhere between 340 and 360 ticks.
		run("biome Ice Plains", "/time set 14000", "join Cal", "tick 340");
		assertEquals(20, player("Cal").func_110143_aJ(), 0);
		run("tick 20");
		assertTrue(player("Cal").func_110143_aJ() < 20);
		assertTrue(sent("Cal").contains("SeasonAfflictionData"));

		// Dan joins in the desert before the clock is set to daytime, so 20 ticks cause no harm at
		// first.
		run("biome Desert", "join Dan", "tick 20");
		assertEquals(20, player("Dan").func_110143_aJ(), 0);
		run("/time set 1000", "tick 610"); // the heat keeps Dan dry, so heat builds 1 a tick up to the default interval of 600
		assertTrue(player("Dan").func_110143_aJ() < 20);
		assertTrue(sent("Dan").contains("SeasonAfflictionData"));
	}

	@Test
	void exposureSparesProtectedPlayers() throws Exception {
		// Five of these six players are protected in different ways; Exposed is not protected and
		// shows that the cold does hurt.
		run("biome Ice Plains", "/time set 14000", "join Creative", "join Dead", "join Invulnerable", "join Cancelled", "join Exposed", "join Protected");
		// Game mode CREATIVE.
		player("Creative").func_71033_a(WorldSettings.GameType.CREATIVE);
		// Sets field_70128_L on the player marked Dead.
		player("Dead").field_70128_L = true;
		// invulnerable is private on Entity, so it is set through reflection.
		java.lang.reflect.Field invulnerable = Entity.class.getDeclaredField("invulnerable");
		invulnerable.setAccessible(true);
		invulnerable.set(player("Invulnerable"), true);
		// Read by the timer listener: Cancelled has its event cancelled, and Protected has its
		// avoid value set.
		avoid.put("Cancelled", -1F);
		avoid.put("Protected", 1F);
		// 600 ticks is far beyond the 360 or so that hurt Cal, so any protection that fails shows
		// up.
		run("tick 600");
		for (String name : new String[]{"Creative", "Dead", "Invulnerable", "Cancelled", "Protected"}) {
			assertEquals(20, player(name).func_110143_aJ(), 0, name);
			assertFalse(sent(name).contains("SeasonAfflictionData"), name);
		}
		assertTrue(player("Exposed").func_110143_aJ() < 20);
	}

	@Test
	void api() throws Exception {
		// The season is set to winter before Eve joins, so the API reads below see winter.
		run("/seasons set season winter", "biome Jungle", "/time set 14000", "join Eve");
		WorldServer world = DimensionManager.getWorld(0);
		BlockPos pos = player("Eve").func_180425_c();
		assertTrue(Season.isSeasonsInstalled());
		assertEquals(Season.Winter, Season.getSeason(world, pos));
		assertEquals(Season.Winter, Season.getSeason(world, 0, 64, 0));
		// The moisture at Eve's position in the Jungle biome should read 0.9.
		assertEquals(0.9F, BiomeHelper.biomeInfoReader.getFloatMoisture(world, pos), 1e-6);
		// A listener that returns an avoid of 0 in the End order; it stays registered for every
		// later tick of this server.
		SeasonEffectListenerRegistry.instance.registerSeasonDamageListener(new SeasonDamageListener() {
			public AvoidEnums.AvoidClassification getClassification() { return AvoidEnums.AvoidClassification.Other; }
			public AvoidEnums.ListenerOrder getListeningOrder() { return AvoidEnums.ListenerOrder.End; }
			public double getAvoid(World w, EntityLiving e, boolean winter, Object... data) { return 0; }
		});
		run("biome Ice Plains");
		// Emptied after the biome change, so only events from the next single tick are counted.
		events.clear();
		run("tick 1");
		// Exactly one of those events should be a frost event for Eve that counts four armour
		// slots.
		assertEquals(1, events.stream().filter(e -> e.entity == player("Eve") && e.isFrost() && e.armorSlotCount() == 4).count(), events.toString());
	}
}
