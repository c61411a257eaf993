/*
 * Registers, on the client only, a late wrapper around FMLClientHandler.trackMissingTexture that
 * stops calls for texture paths ending in a season suffix, so the next handler never sees them.
 * Every other path passes on through callNext. The set of suffixes is built once, on first use,
 * from Season.getActualSeasons().
 */
package zalrano.seasons.pml.edits.fml.client;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.ResourceLocation;

import zalrano.partial.CallData;
import zalrano.partial.CallWrapper;
import zalrano.partial.HookListenerHelper;
import zalrano.partial.WrapTiming;
import zalrano.pml_minecraft.MCSide;
import zalrano.pml_minecraft.MCSideOnly;
import zalrano.seasons.api.Season;
import zalrano.seasons.pml.RegistrationAbstraction;
import zalrano.seasons.pml.edits.Seasons_PMLEdits;

public class FMLClientHandlerEdits extends Seasons_PMLEdits.EditRegisterBase
{

	@MCSideOnly(MCSide.CLIENT)
	@Override
	protected void client(RegistrationAbstraction abstraction)
	{
		abstraction.register(new TrackMissingTexture());
	}
	
	@MCSideOnly(MCSide.CLIENT)
	public static class TrackMissingTexture extends CallWrapper<Void>
	{
		public TrackMissingTexture()
		{
			super(new CallData.CallDataFactory().setClass("cpw.mods.fml.client.FMLClientHandler").setMethodName("trackMissingTexture").setTiming(WrapTiming.Late).create());
		}
		
		@Override
		protected Void call2(HookListenerHelper<Void> hooks) throws Throwable
		{
			// Parameter index 1 is cast to ResourceLocation; any other type there throws
			// ClassCastException.
			ResourceLocation texture = (ResourceLocation)hooks.getParam(1);
			String path = texture.func_110623_a();
			// Returning null without callNext skips the wrapped method and any later wrappers.
			if(skipLog(path))
				return null;
			return hooks.callNext();
		}
		
		/**
		 * The greedy leading ".*" makes group 1 the last underscore plus the run of characters
		 * after it that holds no underscore or dot, e.g. "blocks/flower_rose_spring.png" gives
		 * "_spring".
		 */
		private Pattern seasonalPattern = Pattern.compile(".*(_([^_.]+))\\.?.*");
		private Set<String> seasonalNames;
		private boolean skipLog(String path)
		{
			// Built on the first call, then reused.
			if(seasonalNames == null)
				makeSeasonalNames();
			Matcher matcher = seasonalPattern.matcher(path);
			// Group 1 must equal a whole entry such as "_spring". A path with no underscore fails
			// the match and is handled as usual.
			if(matcher.matches())
				return seasonalNames.contains(matcher.group(1));
			return false;
		}
		
		private void makeSeasonalNames()
		{
			// The field stays null until the set is complete, then takes the finished set.
			Set<String> seasonalNames = new HashSet<>();
			for(Season each : Season.getActualSeasons())
			{
				// Each entry is '_' plus the season's toString in lower case, the same form that
				// group 1 yields.
				seasonalNames.add('_'+each.toString().toLowerCase());
			}
			this.seasonalNames = seasonalNames;
		}
	}
	
}
