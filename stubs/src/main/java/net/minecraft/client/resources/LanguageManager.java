// Stand-in for Minecraft 1.8.9's net.minecraft.client.resources.LanguageManager: on every resource
// reload it reads lang/en_US.lang and lang/<current>.lang of every asset domain, adds the strings the
// mods registered with Forge, and makes the result the game's translation table.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StringTranslate;
import net.minecraftforge.fml.common.registry.LanguageRegistry;

public class LanguageManager implements IResourceManagerReloadListener {
	private final String currentLanguage;

	public LanguageManager(String currentLanguageIn) {
		this.currentLanguage = currentLanguageIn;
	}

	public void func_110549_a(IResourceManager resourceManager) {
		Map<String, String> table = new HashMap<String, String>();
		if (resourceManager instanceof SimpleReloadableResourceManager) {
			for (String domain : ((SimpleReloadableResourceManager) resourceManager).func_135055_a()) {
				loadLangFile(resourceManager, new ResourceLocation(domain, "lang/en_US.lang"), table);
				if (!"en_US".equals(this.currentLanguage)) {
					loadLangFile(resourceManager, new ResourceLocation(domain, "lang/" + this.currentLanguage + ".lang"), table);
				}
			}
		}
		LanguageRegistry.instance().loadLanguageTable(table, this.currentLanguage);
		StringTranslate.replaceWith(table);
	}

	/** Reads "key=value" lines ('#' starts a comment line). */
	private static void loadLangFile(IResourceManager resourceManager, ResourceLocation location, Map<String, String> table) {
		try {
			InputStream in = resourceManager.func_110536_a(location).func_110527_b();
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.isEmpty() || line.charAt(0) == '#') {
						continue;
					}
					int eq = line.indexOf('=');
					if (eq > 0) {
						table.put(line.substring(0, eq), line.substring(eq + 1));
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// the domain has no such language file
		}
	}
}
