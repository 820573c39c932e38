package lotr.common.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.FolderName;

/**
 * Where and how the mod's data files are kept in the world's save folder.
 */
public class SaveUtil {
	public static File getOrCreateLOTRDir(ServerWorld world) {
		// The lotr folder inside the world's save folder, created on each call if it is missing.
		File dir = world.func_73046_m().func_240776_a_(FolderName.field_237253_i_).resolve("lotr").toFile();
		dir.mkdirs();
		return dir;
	}

	public static CompoundNBT loadNBTFromFile(File file) throws IOException {
		// A missing file reads as an empty compound rather than an error.
		if (!file.exists()) {
			return new CompoundNBT();
		}
		try (InputStream in = new FileInputStream(file)) {
			return CompressedStreamTools.func_74796_a(in);
		}
	}

	/** Writes to a temporary file first, so a failed write leaves the old file whole. */
	public static void saveNBTToFile(File file, CompoundNBT nbt) throws IOException {
		File tmp = new File(file.getPath() + ".tmp");
		try (OutputStream out = new FileOutputStream(tmp)) {
			CompressedStreamTools.func_74799_a(nbt, out);
		}
		// The old file is deleted before the rename. Between the two steps, only the .tmp file
		// holds the data.
		if (file.exists() && !file.delete()) {
			throw new IOException("Could not replace " + file);
		}
		if (!tmp.renameTo(file)) {
			throw new IOException("Could not write " + file);
		}
	}
}
