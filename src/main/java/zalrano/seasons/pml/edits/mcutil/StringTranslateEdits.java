/*
 * Replaces Forge's LanguageRegistry scans of mod zip files and directories with versions that also
 * accept files under the secretLangExtension folder and extension. Entries matching Forge's own
 * assetENUSLang pattern, read by reflection, are parsed and injected. On the server side, en_US is
 * also pushed into StringTranslate. Entries matching assetENUSLang2 are first passed through
 * LanguageLoadingOverhaul.modifyInputStreamForSecretLanguageFile, which is called reflectively. A
 * RuntimeException from that call sets cannotLoadSecretLang, and every later such entry is then
 * skipped.
 */
package zalrano.seasons.pml.edits.mcutil;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.util.StringTranslate;
import net.minecraftforge.fml.common.FMLLog;
import net.minecraftforge.fml.common.registry.LanguageRegistry;
import net.minecraftforge.fml.relauncher.Side;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.partial.hook.ReflectionAssistance;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class StringTranslateEdits extends Seasons_PMLEdits.EditRegisterBase{

	public static final String secretLangExtension = "slyl";
	/**
	 * group(1) captures the asset domain and group(2) the language name from the file stem, and
	 * any subfolders may sit between the extension folder and the file. Example:
	 * assets/foo/slyl/en_US.slyl matches with group(2) en_US.
	 */
	public static final Pattern assetENUSLang2 = Pattern.compile("assets/(.*)/"+StringTranslateEdits.secretLangExtension+"/(?:.+/|)([\\w_-]+)."+StringTranslateEdits.secretLangExtension);
	
	@Override
	protected void common(RegistrationAbstraction hookreg) {
		hookreg.register(new SearchZipForLanguages());
		hookreg.register(new SearchDirForLanguages());
	}
	
	/**
	 * The flag is static, so it is shared by both wrappers and by every scan.
	 */
	private static boolean cannotLoadSecretLang = false;//set if a secret language file ever cannot be loaded.  After this is set, such files are skipped
	
	public static class SearchZipForLanguages extends CallWrapper<Void>{

		public SearchZipForLanguages(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraftforge.fml.common.registry.LanguageRegistry")
					.setMethodName("searchZipForLanguages")
					.setMethodDesc("(Ljava.io.File;Lnet.minecraftforge.fml.relauncher.Side;)V")
					.setTiming(WrapTiming.Replacement)
					.create());
		}

		@SuppressWarnings("unchecked")
		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			// Argument 0 is the LanguageRegistry instance, and arguments 1 and 2 are the zip file
			// and side.
			File source = (File) hooks.getParam(1);
			Side side = (Side) hooks.getParam(2);
			
			ReflectionAssistance refHelp = hooks.getReflectionHelper();
			ClassLoader loader = hooks.getClassAbout().getClassLoader();
			
			// Forge's pattern is fetched through the hooked class's loader, so the same regex
			// decides which entries are normal language files.
			Pattern assetENUSLang = (Pattern) refHelp.getFieldValue_static("net.minecraftforge.fml.common.registry.LanguageRegistry", "assetENUSLang", loader);
			
			ZipFile zf = new ZipFile(source);
			List<ZipEntry> zipList=(List<ZipEntry>) Collections.list(zf.entries());
			List<String> added = Lists.newArrayList();
			for (ZipEntry ze : zipList)
			{
				Matcher matcher = assetENUSLang.matcher(ze.getName());
				Matcher matcher2 = StringTranslateEdits.assetENUSLang2.matcher(ze.getName());
				// Forge's pattern is tested first, so a name that matches both patterns is handled
				// as a normal file.
				if (matcher.matches())
				{
					String lang = matcher.group(2);
					// added collects distinct language names for the log line only; injection
					// still happens for every matching entry.
					if (!added.contains(lang))
					{
						added.add(lang);
					}
					LanguageRegistry.instance().injectLanguage(lang, StringTranslate.parseLangFile(zf.getInputStream(ze)));
					if ("en_US".equals(lang) && side == Side.SERVER)
					{
						// A fresh stream is opened because parseLangFile has already consumed the
						// first one.
						StringTranslate.inject(zf.getInputStream(ze));
					}
				} else if (matcher2.matches()) {
					if (StringTranslateEdits.cannotLoadSecretLang) continue;
					
					String lang = matcher2.group(2);
					InputStream in;
					try{
						in = (InputStream) refHelp.invokeMethod_static("zalrano.seasons.ac.LanguageLoadingOverhaul", "modifyInputStreamForSecretLanguageFile", "(Ljava.io.InputStream;)Ljava.io.InputStream;", loader, zf.getInputStream(ze));
					} catch (RuntimeException e){
						StringTranslateEdits.cannotLoadSecretLang = true;
						continue;
					}
					if (!added.contains(lang))
					{
						added.add(lang);
					}
					LanguageRegistry.instance().injectLanguage(lang, StringTranslate.parseLangFile(in));
					if ("en_US".equals(lang) && side == Side.SERVER)
					{
						// parseLangFile consumed the transformed stream, so the entry is reopened
						// and transformed again. A failure here skips only the StringTranslate
						// injection for this entry.
						try {
							in = (InputStream) refHelp.invokeMethod_static("zalrano.seasons.ac.LanguageLoadingOverhaul", "modifyInputStreamForSecretLanguageFile", "(Ljava.io.InputStream;)Ljava.io.InputStream;", loader, zf.getInputStream(ze));
						} catch (RuntimeException e){
							StringTranslateEdits.cannotLoadSecretLang = true;
							continue;
						}
						StringTranslate.inject(in);
					}
				}
			}
			if (added.size() > 0)
			{
				FMLLog.fine("Found translations in %s [%s]", source.getName(), Joiner.on(", ").join(added));
			}
			zf.close();
			
			return null;
		}

	}
	
	public static class SearchDirForLanguages extends CallWrapper<Void>{

		public SearchDirForLanguages(){
			super(new CallData.CallDataFactory()
					.setClass("net.minecraftforge.fml.common.registry.LanguageRegistry")
					.setMethodName("searchDirForLanguages")
					.setMethodDesc("(Ljava/io/File;Ljava/lang/String;Lnet.minecraftforge.fml.relauncher.Side;)V")
					.setTiming(WrapTiming.Replacement)
					.create());
		}

		@SuppressWarnings("unchecked")
		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable {
			File source = (File) hooks.getParam(1);
			String path = (String) hooks.getParam(2);
			Side side = (Side) hooks.getParam(3);
			
			ReflectionAssistance refHelp = hooks.getReflectionHelper();
			ClassLoader loader = hooks.getClassAbout().getClassLoader();
			
			Pattern assetENUSLang = (Pattern) refHelp.getFieldValue_static("net.minecraftforge.fml.common.registry.LanguageRegistry", "assetENUSLang", loader);
			
			// Directories recurse through searchDirForLanguages, invoked reflectively on the
			// registry instance in argument 0 with currPath plus a slash as the new prefix.
			for (File file : source.listFiles())
			{
				// currPath is the path from the scan root. For example, path assets/foo/ and file
				// lang give assets/foo/lang, and both patterns are matched against that.
				String currPath = path + file.getName();
				if (file.isDirectory())
				{
					refHelp.invokeMethod_instance("net.minecraftforge.fml.common.registry.LanguageRegistry", "searchDirForLanguages", "(Ljava/io/File;Ljava/lang/String;Lnet.minecraftforge.fml.relauncher.Side;)V", hooks.getParam(0), file, currPath + '/', side);
				}
				Matcher matcher = assetENUSLang.matcher(currPath);
				Matcher matcher2 = StringTranslateEdits.assetENUSLang2.matcher(currPath);
				if (matcher.matches())
				{
					String lang = matcher.group(2);
					FMLLog.fine("Injecting found translation assets for lang %s at %s into language system", lang, currPath);
					// try-with-resources closes each stream. The en_US server case opens the file
					// a second time because the first stream has been consumed.
					try (InputStream langFile = new FileInputStream(file)){
						LanguageRegistry.instance().injectLanguage(lang, StringTranslate.parseLangFile(langFile));
					}
					if ("en_US".equals(lang) && side == Side.SERVER)
					{
						try (InputStream langFile = new FileInputStream(file)){
							StringTranslate.inject(langFile);
						}
					}
				} else if (matcher2.matches()) {
					if (StringTranslateEdits.cannotLoadSecretLang) continue;
					
					String lang = matcher2.group(2);
					InputStream in;
					try{
						in = (InputStream) refHelp.invokeMethod_static("zalrano.seasons.ac.LanguageLoadingOverhaul", "modifyInputStreamForSecretLanguageFile", "(Ljava.io.InputStream;)Ljava.io.InputStream;", loader, new FileInputStream(file));
					} catch (RuntimeException e){
						StringTranslateEdits.cannotLoadSecretLang = true;
						continue;
					}
					// Unlike the zip variant, this branch keeps no language list and logs nothing
					// for these files.
					LanguageRegistry.instance().injectLanguage(lang, StringTranslate.parseLangFile(in));
					if ("en_US".equals(lang) && side == Side.SERVER)
					{
						try {
							in = (InputStream) refHelp.invokeMethod_static("zalrano.seasons.ac.LanguageLoadingOverhaul", "modifyInputStreamForSecretLanguageFile", "(Ljava.io.InputStream;)Ljava.io.InputStream;", loader, new FileInputStream(file));
						} catch (RuntimeException e){
							StringTranslateEdits.cannotLoadSecretLang = true;
							continue;
						}
						StringTranslate.inject(in);
					}
				}
			}
			
			return null;
		}

	}
	
}
