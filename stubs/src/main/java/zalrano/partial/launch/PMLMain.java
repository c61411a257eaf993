// Stand-in for PML's launcher: boots the PML mods for the host launcher and knows which mods are loaded.
package zalrano.partial.launch;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import zalrano.partial.api.mod.PMLEditMod;
import zalrano.partial.api.mod.PMLModBase;
import zalrano.partial.api.mod.PMLModFactory;
import zalrano.partial.api.mod.PMLNamedModBase;
import zalrano.partial.api.mod.PMLObfuscationMod;
import zalrano.partial.api.providers.mod.PMLModLoadAPI;
import zalrano.partial.hook.Hooks;
import zalrano.partial.hook.ReflectionAssistance;
import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MinecraftProgramInformation;

public final class PMLMain {
	private PMLMain() {}

	public static final ReflectionAssistance reflectHelper = new ReflectionAssistance();
	/** Mods of other loaders (Forge mod ids) that a hook may require; filled by the host after boot. */
	public static final Set<String> loadedExternalMods = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

	private static final Map<String, PMLNamedModBase> namedMods = new ConcurrentHashMap<String, PMLNamedModBase>();
	private static volatile PMLModLoadAPI loadAPI;

	/**
	 * Clears the previous state (reset()), then: each factory's init(), each factory's loadMod(),
	 * each mod's init(), the obfuscation mods' postinit(), the edit mods'
	 * applicationRecommendedLoadTime(their class loader). PML's own mod MCP_Dev_Obf is always
	 * loaded. A throwable of a factory or mod passes through.
	 */
	@SafeVarargs
	public static void boot(MCSide side, String minecraftVersion, Class<? extends PMLModFactory>... factoryClasses) {
		reset();
		loadAPI = new PMLModLoadAPI(new MinecraftProgramInformation(minecraftVersion, side));
		try {
			List<PMLModFactory> factories = new ArrayList<PMLModFactory>();
			for (Class<? extends PMLModFactory> each : factoryClasses) {
				Constructor<? extends PMLModFactory> ctor = each.getDeclaredConstructor();
				ctor.setAccessible(true);
				PMLModFactory factory = ctor.newInstance();
				factory.init();
				factories.add(factory);
			}
			List<PMLModBase> mods = new ArrayList<PMLModBase>();
			mods.add(new MCPDevObf());
			for (PMLModFactory factory : factories)
				Collections.addAll(mods, factory.loadMod());
			for (PMLModBase mod : mods) {
				if (mod instanceof PMLNamedModBase) {
					PMLNamedModBase named = (PMLNamedModBase) mod;
					if (namedMods.put(named.getName(), named) != null)
						throw new IllegalStateException("two PML mods are named " + named.getName());
				}
			}
			for (PMLModBase mod : mods)
				mod.init();
			for (PMLModBase mod : mods)
				if (mod instanceof PMLObfuscationMod)
					((PMLObfuscationMod) mod).postinit();
			for (PMLModBase mod : mods)
				if (mod instanceof PMLEditMod)
					((PMLEditMod) mod).applicationRecommendedLoadTime(mod.getClass().getClassLoader());
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw PMLMain.<RuntimeException>sneaky(e.getCause());
		} catch (Throwable t) {
			throw PMLMain.<RuntimeException>sneaky(t);
		}
	}

	/** Forgets the loaded mods, external mods, hooks and field relations. */
	public static void reset() {
		namedMods.clear();
		loadedExternalMods.clear();
		Hooks.clear();
		reflectHelper.clear();
		loadAPI = null;
	}

	public static PMLModLoadAPI getLoadAPI() {
		PMLModLoadAPI api = loadAPI;
		if (api == null)
			throw new IllegalStateException("PML has not been booted");
		return api;
	}

	/** The loaded named PML mod, or null. */
	public static PMLNamedModBase getNamedMod(String name) {
		return namedMods.get(name);
	}

	/** A named PML mod or an external mod of that name is loaded. */
	public static boolean isModLoaded(String name) {
		return namedMods.containsKey(name) || loadedExternalMods.contains(name);
	}

	@SuppressWarnings("unchecked")
	private static <E extends Throwable> E sneaky(Throwable t) throws E {
		throw (E) t;
	}

	/**
	 * PML's development mapping mod. The stand-in classes carry the names the code uses, so the
	 * only mapping it answers true for is the one they follow (MCP 1.8.8 stable_20).
	 */
	private static final class MCPDevObf extends PMLObfuscationMod {
		private static final String[] MAPPING = {"1.8.8", "stable", "20"};

		MCPDevObf() {
			super("MCP_Dev_Obf");
		}

		@Override
		public void init() {
		}

		@Override
		public void postinit() {
		}

		@Override
		protected Object interpretMessage(PMLNamedModBase fromMod, Object message) {
			return Boolean.valueOf(message instanceof String[] && Arrays.equals((String[]) message, MAPPING));
		}
	}
}
