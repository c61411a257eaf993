/*
 * Main edit mod. During init it checks the required API components, on the client side finds a 3.x
 * POI library and asks the dependency helper to prepare it, and stores the reflection helper. At
 * the recommended load time it requires the companion mod to be present, then builds
 * Seasons_PMLEdits by reflection with a RegistrationAbstraction and the side, and sets
 * installedCorrectly only if that succeeds. addPOI is static but relies on state set on the
 * instance path: instance from the constructor, and poi and POI_VERSION from client-side init. It
 * extracts the POI jars and adds them to two class loaders.
 */
package zalrano.seasons.pml;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import zalrano.partial.api.edit.PMLCriticalError;
import zalrano.partial.api.mod.PMLEditMod;
import zalrano.partial.api.mod.PMLNamedModBase;
import zalrano.partial.api.providers.DependencyHelperAPI;
import zalrano.partial.api.providers.api.DetailedAPI;
import zalrano.partial.hook.ReflectionAssistance;
import zalrano.pml.implementorapi.ExternalDependency;
import zalrano.pml_minecraft.MCSide;
import zalrano.util.streams.FileUtil;

public class Seasons_PMLEditMod extends PMLEditMod{
	
	static{
		System.err.println("Seasons_PMLMod is loading");
	}
	
	/**
	 * Set in the constructor, and static helpers such as addPOI reach the mod's load API through
	 * it, so it stays null until the factory has built this mod.
	 */
	private static Seasons_PMLEditMod instance;
	/**
	 * Becomes true only after Seasons_PMLEdits is built without throwing, and stays false after
	 * any error there.
	 */
	public static boolean installedCorrectly = false;
	
	protected Seasons_PMLEditMod(){
		super("SeasonsMod");
		this.instance = this;
	}
	
	
	/**
	 * poi and POI_VERSION are set together by determinePOI, only on the client side; addPOI uses
	 * POI_VERSION to match entry prefixes inside the downloaded zip.
	 */
	private static ExternalDependency poi;
	private static String POI_VERSION;
	/**
	 * The first predownloaded version starting with "3." wins. Otherwise the remote release
	 * listing is scanned line by line and the first pattern match is taken, with group 1 as the
	 * version and group 2 as the zip name suffix. For example, a line containing poi-bin-3.9-42
	 * gives version 3.9 and the file poi-bin-3.9-42.zip.
	 */
	private void determinePOI(){
		for(String eachAvailable : this.getModLoadAPI().getDependencyHelper().getAvailablePredownloadedExternalDependencyVersions("poi")){
			if(eachAvailable.startsWith("3.")){
				poi = new ExternalDependency("poi", eachAvailable);
				POI_VERSION = eachAvailable;
				return;
			}
		}
		//no predownloaded version of a 3.x version of poi
		Pattern p = Pattern.compile("poi-bin-(3\\.[^-]+)-([0-9]+)");
		try(BufferedReader listing = new BufferedReader(new InputStreamReader(new URL("https://www-us.apache.org/dist/poi/release/bin/").openStream()))){
			for(String line = listing.readLine(); line!=null; line = listing.readLine()){
				Matcher m = p.matcher(line);
				if(m.find()){
					poi = new ExternalDependency("poi", m.group(1), "https://www-us.apache.org/dist/poi/release/bin/poi-bin-" + m.group(1) + "-" + m.group(2) + ".zip", 30000, 60000);
					POI_VERSION = m.group(1);
					return;
				}
			}
		}catch (MalformedURLException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
		// Reached when no listing line matches or when reading the listing failed; the caught
		// exceptions are only printed, so this exception is what propagates out of init.
		throw new RuntimeException();
	}
	
	@Override
	public void init() {
		this.checkAPI();
		this.registerPOI();
		this.setRA();
	}
	private void checkAPI(){
		boolean allAvailable = DetailedAPI.areAPIComponentsAvailable(Arrays.asList(new DetailedAPI.IAPIExistenceRequest[]{
				new DetailedAPI.StandardAPIExistenceRequest(4, Arrays.asList(0,1)),
				new DetailedAPI.StandardAPIExistenceRequest(1, Arrays.asList(0)),
				new DetailedAPI.StandardAPIExistenceRequest(6, Arrays.asList(0)),
				new DetailedAPI.StandardAPIExistenceRequest(0, Arrays.asList(0,1)),
				new DetailedAPI.StandardAPIExistenceRequest(5, Arrays.asList(1,3,5,7,9)),
		}));
		if(!allAvailable)throw new RuntimeException("Not all required PML API components are available for TSM");
	}
	private void registerPOI(){
		MCSide side = this.getModLoadAPI().getProgramInformation().getApplicationEnvironment();
		// The server side skips POI entirely, leaving poi and POI_VERSION null.
		if(side==MCSide.CLIENT){
			this.determinePOI();
			this.getModLoadAPI().getDependencyHelper().prepareExternalDependency(poi, false);
		}
	}
	
	
	private static ReflectionAssistance ra;
	private void setRA(){
		ra = this.getModLoadAPI().getReflectionHelper();
	}
	
	@Override
	public void applicationRecommendedLoadTime(ClassLoader loader) {
		System.err.println("Seasons Mod (PML) recieved load time hook!");
		// The companion mod must already be loaded; its absence is a critical error rather than
		// the logged failure below.
		if(!this.getModLoadAPI().getModInfoProvider().isModPresent("SeasonsObfuscations")){
			throw new PMLCriticalError("The Seasons Mod's edit portion noticed that the obfuscation portion wasn't loaded properly");
		}
		try{
			this.makeObject(loader, "zalrano.seasons.pml.edits.Seasons_PMLEdits",
					new Class[]{RegistrationAbstraction.class, MCSide.class},
					new Object[]{
							new RegistrationAbstraction(this.getModLoadAPI().getHookRegistrar(), this),
							this.getModLoadAPI().getProgramInformation().getApplicationEnvironment(),
			});
			installedCorrectly = true;
		}catch(Throwable e){
			System.err.println("Seasons Errored:");
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Blocks until the prepared dependency is ready, then extracts only the entries under
	 * poi-<version>/poi-3 or poi-<version>/poi-ooxml-3 into an extracted folder beside the zip.
	 * For version 3.9, poi-3.9/poi-3.9.jar matches but poi-3.9/lib/x.jar does not.
	 */
	public static void addPOI(ClassLoader loader) throws Throwable{
		List<File> filesToAdd = new ArrayList<File>(2);
		DependencyHelperAPI dh = instance.getModLoadAPI().getDependencyHelper();
		if(!dh.isPreparedExternalDependencyReady(poi)){
			System.err.println("Seasons Mod (PML) is waiting for POI library to finish downloading");
			dh.waitForPreparedExternalDependency(poi);
		}
		File poiSaved = dh.getPreparedExternalDependencyAsFile(poi);
		try(ZipFile poiZip = new ZipFile(poiSaved)){
			File extractedFolder = new File(poiSaved.getParentFile(), "extracted");
			extractedFolder.mkdirs();
			Enumeration<? extends ZipEntry> entries = poiZip.entries();
			while(entries.hasMoreElements()){
				ZipEntry each = entries.nextElement();
				if(each.getName().startsWith("poi-" + POI_VERSION + "/poi-3") || each.getName().startsWith("poi-" + POI_VERSION + "/poi-ooxml-3")){
					File extractedFile = new File(extractedFolder, each.getName());
					long size = each.getSize();
					// An existing file is reused only when its length equals the entry's size; an
					// unknown size of -1 never matches, so such entries are copied again on every
					// call.
					if(!extractedFile.exists() || size!=extractedFile.length()){
						extractedFile.getParentFile().mkdirs();
						FileUtil.copyInputStreamToFile(poiZip.getInputStream(each), extractedFile);
					}
					// Reused files are added too, so every matching entry reaches both class
					// loaders below.
					filesToAdd.add(extractedFile);
					System.out.println("TSM (PML side): added " + each.getName() + " to classpath");
				}
			}
		}
		
		for(ClassLoader cl : new ClassLoader[]{loader, instance.getClass().getClassLoader()}){
			for(File eachFile : filesToAdd){
				dh.addPreparedExternalDependencyComponentToClassLoader(eachFile, cl, poi);
			}
		}
	}
	
	@Override
	protected Object interpretMessage(PMLNamedModBase fromMod, Object message) {
		return Void.class;
	}
	/**
	 * Returns the helper stored by setRA during init, or null if init has not run yet.
	 */
	@Deprecated
	public static ReflectionAssistance getReflectionAssistance(){
		return ra;
	}
}
