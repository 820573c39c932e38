package lotr.client.render;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * The skins of one kind of entity: every texture in a folder of the client's assets. Each entity
 * keeps the one its UUID picks.
 */
public class RandomTextureVariants {
	private final String namespace;
	private final String path;
	private List<ResourceLocation> skins;

	private RandomTextureVariants(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	/** The list is read from the assets when a skin is first asked for, once the client's resources are there. */
	public static RandomTextureVariants loadSkinsList(String namespace, String path) {
		return new RandomTextureVariants(namespace, path);
	}

	public ResourceLocation getRandomSkin(Entity entity) {
		if (skins == null) {
			// Only .png files are kept, and only those in this namespace, so another namespace's
			// textures at the same path are skipped.
			skins = Minecraft.func_71410_x().func_195551_G().func_199003_a(path, name -> name.endsWith(".png")).stream().filter(skin -> skin.func_110624_b().equals(namespace)).collect(Collectors.toList());
		}
		// floorMod keeps the index in 0..size-1 even for negative bits. For example, bits -7 with
		// 3 skins gives 2. The same UUID always gets the same skin. An empty list makes floorMod
		// throw.
		return skins.get((int) Math.floorMod(entity.func_110124_au().getLeastSignificantBits(), (long) skins.size()));
	}
}
