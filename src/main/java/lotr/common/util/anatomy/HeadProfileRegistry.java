/*
 * Holds the loaded head profiles and decides whether a player's look ray meets a target on its
 * head. A player always gets HUMANOID. Other entities are looked up first by custom NPC display
 * name and then by entity type. isHeadHit finds where the look ray meets the target's bounding box
 * and passes that point to the profile.
 */
package lotr.common.util.anatomy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;

public final class HeadProfileRegistry {
    public static final HeadProfile HUMANOID = new HumanoidHeadProfile();
    /**
     * Each map is only ever replaced by a new unmodifiable copy, never edited in place, and
     * volatile makes each swap visible to other threads.
     */
    private static volatile Map<String, HeadProfile> PROFILES = Collections.emptyMap();
    private static volatile Map<EntityType<?>, HeadProfile> ENTITY_PROFILES = Collections.emptyMap();
    private static volatile Map<String, HeadProfile> CUSTOM_NPC_PROFILES = Collections.emptyMap();

    private HeadProfileRegistry() {
    }

    public static void replace(Map<String, HeadProfile> profiles, Map<EntityType<?>, HeadProfile> entities,
            Map<String, HeadProfile> customNpcs) {
        PROFILES = Collections.unmodifiableMap(new HashMap<>(profiles));
        ENTITY_PROFILES = Collections.unmodifiableMap(new HashMap<>(entities));
        CUSTOM_NPC_PROFILES = Collections.unmodifiableMap(new HashMap<>(customNpcs));
    }

    /**
     * A custom NPC whose name has no mapping falls through to the entity-type lookup, which
     * returns null for an unmapped type.
     */
    public static HeadProfile getProfile(LivingEntity entity) {
        if (entity instanceof PlayerEntity)
            return HUMANOID;

        if (isCustomNpc(entity)) {
            // Trimmed and lower-cased with Locale.ROOT, so " Guard " matches a key stored as
            // "guard".
            String name = normalizeName(entity.func_200200_C_().getString());
            HeadProfile profile = CUSTOM_NPC_PROFILES.get(name);

            if (profile != null)
                return profile;
        }

        return ENTITY_PROFILES.get(entity.func_200600_R());
    }

    private static String normalizeName(String name) {
        return name.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean isCustomNpc(LivingEntity entity) {
        ResourceLocation id = entity.func_200600_R().getRegistryName();
        // Only the registry namespace of the type is checked, and a type with no registry name
        // never counts.
        return id != null && "customnpcs".equals(id.func_110624_b());
    }

    /**
     * Lets the loader store keys in the same form getProfile looks them up.
     */
    public static String normalizeNpcName(String name) {
        return normalizeName(name);
    }

    public static boolean isHeadHit(PlayerEntity player, LivingEntity target, float mod) {
        HeadProfile profile = getProfile(target);

        if (profile == null)
            return false;

        Vector3d start = new Vector3d(player.func_226277_ct_(), player.func_226280_cw_(), player.func_226281_cx_());
        Vector3d look = player.func_70040_Z().func_72432_b();
        // The ray is the distance to the target plus its larger dimension plus 2, but never under
        // 20. At distance 30 with height 1.8 that gives 33.8; at distance 3 it stays at 20.
        double rayLength = Math.max(20.0D, start.func_72438_d(target.func_213303_ch())
                + Math.max(target.func_213311_cf(), target.func_213302_cg()) + 2.0D);
        Vector3d end = start.func_178787_e(look.func_186678_a(rayLength));
        AxisAlignedBB box = target.func_174813_aQ();
        Optional<Vector3d> hit;

        // When the eye is inside the box, trace backwards to find where the ray leaves it
        if (box.func_72318_a(start))
            hit = box.func_216365_b(end, start);
        else
            hit = box.func_216365_b(start, end);

        // If no profile applies or the ray misses the box, the result is false.
        if (!hit.isPresent())
            return false;

        return profile.isHeadHit(target, hit.get(), mod);
    }
}
