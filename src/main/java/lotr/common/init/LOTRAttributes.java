package lotr.common.init;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's own NPC attributes: how far off an NPC's shots go, and how fast it strikes from a mount.
 */
public class LOTRAttributes {
	public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "lotr");

	/**
	 * Default 1, held between 0 and 100; the next attribute uses the same range.
	 */
	public static final RegistryObject<Attribute> NPC_RANGED_INACCURACY = ATTRIBUTES.register("npc_ranged_inaccuracy", () -> new RangedAttribute("lotr.npc_ranged_inaccuracy", 1.0D, 0.0D, 100.0D));
	public static final RegistryObject<Attribute> NPC_MOUNT_ATTACK_SPEED = ATTRIBUTES.register("npc_mount_attack_speed", () -> new RangedAttribute("lotr.npc_mount_attack_speed", 1.0D, 0.0D, 100.0D));
}
