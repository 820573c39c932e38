/*
 * Loads trader profiles from every data pack's trader_profiles folder and keeps them in a map
 * keyed by file path. As a reload listener it works in two steps: first it reads each .json file
 * into a JsonElement map, then it turns each element into an ExtendedTraderProfile with the shared
 * GSON and swaps in the new map. A lookup through get falls back to ExtendedTraderProfile.EMPTY,
 * which each reload puts into the map.
 */
package lotr.common.trade;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import lotr.common.LOTRLog;
import lotr.common.LOTRMod;
import lotr.common.util.GsonSerializers;

import net.minecraft.client.resources.ReloadListener;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.IResource;
import net.minecraft.resources.IResourceManager;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;

public class ExtendedTraderProfileManager extends ReloadListener<Map<ResourceLocation, JsonElement>> {
	public static final ExtendedTraderProfileManager INSTANCE = new ExtendedTraderProfileManager();
	/**
	 * Built from the GsonSerializers trader settings; it both parses the raw files and turns the
	 * parsed elements into profiles.
	 */
	public static final Gson GSON = GsonSerializers.createTraderSerializer().disableHtmlEscaping().create();
	private static final int PATH_SUFFIX_LENGTH = ".json".length();
	
	private final String directory = "trader_profiles";
	
	/**
	 * Replaced by a newly built immutable map on each reload rather than edited in place.
	 */
	private Map<ResourceLocation, ExtendedTraderProfile> traderProfiles = ImmutableMap.of();
	
	private ExtendedTraderProfileManager() {}
	
	public ExtendedTraderProfile get(ResourceLocation traderProfileId) {
		return this.traderProfiles.getOrDefault(traderProfileId, ExtendedTraderProfile.EMPTY);
	}
	
	@Override
	protected void func_212853_a_(Map<ResourceLocation, JsonElement> json, IResourceManager resourceManager, IProfiler profiler) {
		ImmutableMap.Builder<ResourceLocation, ExtendedTraderProfile> builder = ImmutableMap.builder();
		
		// A file keyed with EMPTY's id is dropped before parsing; otherwise the later put of EMPTY
		// would add a duplicate key and ImmutableMap.Builder.build would throw.
		JsonElement jsonelement = json.remove(LOTRMod.EMPTY);
		if (jsonelement != null) {
		    LOTRLog.warn("Datapack tried to redefine {} trader profile, ignoring", ExtendedTraderProfile.EMPTY);
		}
		
		 // Each file is handled on its own: a null result from a bad id is skipped and any
		 // exception is logged, so one broken profile does not stop the others from loading.
		 json.forEach((spawnName, spawnListJson) -> {
			try {
				ExtendedTraderProfile traderProfile = deserialize(GSON, spawnListJson, ExtendedTraderProfile.class);
				if (traderProfile != null) {
					builder.put(spawnName, traderProfile);
				}
			} catch (Exception e) {
				LOTRLog.error("Failed to load Trader Profile %s from file", spawnName);
				e.printStackTrace();
			}
		 });
		
		 builder.put(LOTRMod.EMPTY, ExtendedTraderProfile.EMPTY);
		 this.traderProfiles = builder.build();
		 // Subtracts 1 so the count leaves out the built-in EMPTY entry.
		 LOTRLog.info("Loaded Trader Profile from Json - %s profiles", this.traderProfiles.size()-1);
	}
	
	@Override
	protected Map<ResourceLocation, JsonElement> func_212854_a_(IResourceManager pResourceManager, IProfiler pProfiler) {
		Map<ResourceLocation, JsonElement> map = Maps.newHashMap();
		// The folder name's length plus its slash: with trader_profiles this is 16. So
		// trader_profiles/elf_trader.json in namespace lotr becomes lotr:elf_trader once the
		// 5-character .json suffix is also cut off.
		int i = this.directory.length() + 1;
	    
		for(ResourceLocation resourcelocation : pResourceManager.func_199003_a(this.directory, (path) -> {
	    		return path.endsWith(".json");
	    	})) {
			String s = resourcelocation.func_110623_a();
			ResourceLocation resourcelocation1 = new ResourceLocation(resourcelocation.func_110624_b(), s.substring(i, s.length() - PATH_SUFFIX_LENGTH));
	    	try {
	    		IResource iresource = pResourceManager.func_199002_a(resourcelocation);
	
	    		try {
	    			InputStream inputstream = iresource.func_199027_b();
	    				
	    			try {
	    				Reader reader = new BufferedReader(new InputStreamReader(inputstream, StandardCharsets.UTF_8));
	    					
	    				try {
	    					JsonElement jsonelement = JSONUtils.func_193839_a(GSON, reader, JsonElement.class);
		    				if (jsonelement != null) {
	    						// A second file that maps to the same id throws
	    						// IllegalStateException; that type is not among those caught
	    						// below, so it leaves the loop and this method.
	    						JsonElement jsonelement1 = map.put(resourcelocation1, jsonelement);
	    						if (jsonelement1 != null) {
	    							throw new IllegalStateException("Duplicate data file ignored with ID " + resourcelocation1);
	    						}
	    					} else {
	    						LOTRLog.error("Couldn't load data file {} from {} as it's null or empty", resourcelocation1, resourcelocation);
	    					}
	    				} catch (Throwable throwable2) {
	    					try {
	    						reader.close();
	    					} catch (Throwable throwable1) {
	    						throwable2.addSuppressed(throwable1);
	    					}
	    					throw throwable2;
	    				}
	    					
	    				reader.close();
	    			} catch (Throwable throwable3) {
	    				try {
	    					inputstream.close();
	    				} catch (Throwable throwable) {
	    						throwable3.addSuppressed(throwable);
	    				}
	    				throw throwable3;
	    			}
	    				
	    			inputstream.close();
	    		} catch (Throwable throwable4) {
	    			if (iresource != null) {
	    				try {
	    					iresource.close();
	    				} catch (Throwable throwable) {
	    					throwable4.addSuppressed(throwable);
	    				}
	    			}
	    			throw throwable4;
	    		}
    			
	    		if (iresource != null) {
	    			iresource.close();
	    		}
	    	} catch (IOException | JsonParseException | IllegalArgumentException ioexception) {
	    		LOTRLog.error("Couldn't parse data file {} from {}", resourcelocation1, resourcelocation, ioexception);
	    	}
		}
		return map;
	}
	
	public static String serialize(Gson gson, ExtendedTraderProfile data) {
		return gson.toJson(data);
	}
	
	/**
	 * Thin wrappers over the given Gson; the JsonElement overload is the one the applying step
	 * calls.
	 */
	public static <T> T deserialize(Gson gson, JsonElement data, Class<T> classToConvert) {
		return gson.fromJson(data, classToConvert);
	}
	
	public static <T> T deserialize(Gson gson, String data, Class<T> classToConvert) {
		return gson.fromJson(data, classToConvert);
	}
}
