/*
 * Static cache of server fellowships keyed by id, backed by one NBT file per fellowship named
 * after its id with a .dat suffix, inside a fellowships folder under the mod's save directory.
 * getFellowship serves from the cache, and on a miss it loads the file and caches the result;
 * saveAll writes only fellowships flagged dirty. The world argument is used only to find the
 * folder, so one map serves every world.
 */
package lotr.common.fellowship;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import lotr.common.data.SaveUtil;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;

public class FellowshipServerData {
	private static Map<UUID, Fellowship> FELLOWSHIP_MAP = new HashMap<UUID, Fellowship>();	
	public static boolean needsLoad = true;


	private static File getSaveDir(ServerWorld world)
	{
		// The folder is created on demand each time a path is built.
		File dir = new File(SaveUtil.getOrCreateLOTRDir(world), "fellowships");
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		return dir;
	}
	
	private static File getFellowshipDatafile(ServerWorld world, UUID ID)
	{
		return new File(getSaveDir(world), ID.toString() + ".dat");
	}

	/**
	 * The first object registered for an id wins; a later object with the same id is ignored.
	 */
	public static void addFellowship(Fellowship fs)
	{
		if (!FELLOWSHIP_MAP.containsKey(fs.getFellowshipId()))
		{
			FELLOWSHIP_MAP.put(fs.getFellowshipId(), fs);
		}
	}
	
	public static Fellowship getFellowship(ServerWorld world, UUID fsID) {
		Fellowship fellowship = FELLOWSHIP_MAP.get(fsID);
		if (fellowship==null) {
			fellowship = loadFellowship(world,fsID);
			if (fellowship!=null)
				FELLOWSHIP_MAP.put(fsID,fellowship);
		}
		// Disbanded fellowships stay cached but are reported as absent.
		return fellowship==null || fellowship.isDisbanded() ? null : fellowship;
	}
	
	private static Fellowship loadFellowship(ServerWorld world, UUID fsID) {
		   File fsDat = getFellowshipDatafile(world, fsID);
		   try
	        {
	            CompoundNBT nbt = SaveUtil.loadNBTFromFile(fsDat);
	            // An empty compound is treated as no fellowship.
	            if (nbt.isEmpty())
	            {
	                return null;
	            }
	            Fellowship fellowship = new Fellowship(fsID);
	            fellowship.load(nbt);
                
	            return fellowship;
	        }
	        catch (Exception exception)
	        {
	            // Any read failure is printed and reported as null, the same as a missing file.
	            exception.printStackTrace();
	            return null;
	        }
	}
	
	public static void saveAll(ServerWorld world)
	{
	     try
	            {
	                for (Fellowship fs : FELLOWSHIP_MAP.values())
	                {
	                	// saveFellowship catches its own errors, so one failing file does not stop
	                	// the loop.
	                	if (fs.needsSave())
	                          saveFellowship(world, fs);
	                }
	            }
	            catch (Exception exception)
	            {
	                exception.printStackTrace();
	            }
	}
	
    public static void loadAll(ServerWorld world)
    {
        try
        {
            // After the cache is cleared, fellowships come back one by one through getFellowship's
            // load on a miss.
            FELLOWSHIP_MAP.clear();
            needsLoad = false;
            saveAll(world);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }


	public static void saveFellowship(ServerWorld world, Fellowship fs) {
		 try
	        {
	                CompoundNBT nbt = new CompoundNBT();
	                fs.save(nbt);
	                SaveUtil.saveNBTToFile(getFellowshipDatafile(world, fs.getFellowshipId()), nbt);
	        }
	        catch (Exception exception)
	        {
	            exception.printStackTrace();
	        }		
	}
	
}
