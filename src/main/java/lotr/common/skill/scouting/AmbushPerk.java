package lotr.common.skill.scouting;

import com.mrcrayfish.obfuscate.common.data.Serializers;
import com.mrcrayfish.obfuscate.common.data.SyncedDataKey;

import java.util.UUID;

import lotr.common.skill.IPassivePerk;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SpecialityPerk;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/**
 * Passive scouting perk run each tick; the modifier and synced reveal counter are declared but
 * apply does not use them.
 */
public class AmbushPerk extends SpecialityPerk implements IPassivePerk {

	private static final UUID SPEED_BOOST_ID = UUID.fromString("d7e18bdf-0459-4974-8401-930dfeea7434");
	/**
	 * MULTIPLY_TOTAL with 0.75 scales the final value by 1.75, e.g. speed 0.1 becomes 0.175.
	 */
	private static final AttributeModifier SPEED_BOOST = new AttributeModifier(SPEED_BOOST_ID, "ambush 2", 0.75D, AttributeModifier.Operation.MULTIPLY_TOTAL);
	/**
	 * Synced per player, starts at 0 and returns to 0 on death.
	 */
	public static final SyncedDataKey<Integer> REVEAL_TICKS = SyncedDataKey.builder(Serializers.INTEGER).id(new ResourceLocation("lotr", "reveal")).defaultValueSupplier(() -> 0).resetOnDeath().build();

	public AmbushPerk(String name, int previousPerkId, int expCost, int id) {
		super(name, previousPerkId, expCost, id);
	}

	@Override
	public PassiveEffectType getAffectionType() {
		return PassiveEffectType.ON_TICK;
	}

	@Override
	public void apply(Event event, PlayerEntity player) {}

	/**
	 * Filters out the perk holder itself when scanning nearby players.
	 */
	private static boolean isOtherPlayer(PlayerEntity player, PlayerEntity entity) { return entity != player; }
	private static boolean canSeePlayer(PlayerEntity player, PlayerEntity entity) { return entity.func_70685_l(player); }

}
