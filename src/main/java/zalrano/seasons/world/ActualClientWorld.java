/*
 * Client-side world that takes its crop manager, then crop settings sent as raw JSON bytes, and
 * reports problems as CropErrorNote values rather than throwing.
 */
package zalrano.seasons.world;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import zalrano.seasons.world.crop.CropErrorNote;
import zalrano.seasons.world.crop.CropManagerBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

public class ActualClientWorld extends ClientWorld {

	public ActualClientWorld(boolean canHaveOtherSeasons) {
		super(canHaveOtherSeasons);
	}

	public void setClientCrops(CropManagerBase crops) {
		this.crops = crops;
	}

	/**
	 * The bytes are decoded with the platform default charset. Any Throwable is caught, including
	 * one from loadClientSettings or from crops not yet being set. It is returned as a note whose
	 * sub-note carries the exception message.
	 */
	public CropErrorNote setClientJson(byte[] data) {
		try {
			JsonElement json = new JsonParser().parse(new JsonReader(new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data)))));
			if (json.isJsonObject())
				return crops.loadClientSettings(json.getAsJsonObject());
			return new CropErrorNote("Sent json was not a JsonObject", false);
		} catch (Throwable e) {
			return new CropErrorNote("Json Parsing Error", false).addSubNote(new CropErrorNote(e.getMessage(), true));
		}
	}

}
