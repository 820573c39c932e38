package lotr.common.util;

import com.google.gson.GsonBuilder;

import lotr.common.trade.ExtendedTraderProfile;
import lotr.common.trade.pools.ExtendedTraderPoolItem;

/**
 * Gson set up for the mod's data files.
 */
public class GsonSerializers {
	/** Reads and writes trader profiles and their pool entries. */
	public static GsonBuilder createTraderSerializer() {
		// Each call returns a new builder, so a caller can add settings of its own without
		// touching what other callers get.
		return new GsonBuilder()
				.registerTypeAdapter(ExtendedTraderProfile.class, new ExtendedTraderProfile.Serializer())
				.registerTypeAdapter(ExtendedTraderPoolItem.class, new ExtendedTraderPoolItem.Serializer());
	}
}
