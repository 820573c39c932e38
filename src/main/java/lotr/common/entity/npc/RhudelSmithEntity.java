/*
 * An Easterling NPC that also trades: the UUID of its current trading partner lives in a synced
 * data slot so client and server agree on it, while sounds, menus, naming and per-tick trade
 * upkeep are handed to ExtendedTraderHelper and ExtendedInteractableHelper. The slot is registered
 * empty when the data manager is built, filled by updatePlayerInteractingWith, and emptied on the
 * server tick once the partner can no longer be found or has moved away. At spawn it is given a
 * blacksmith hammer as its idle item and a chest-slot item.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.init.LOTRItems;
import lotr.common.trade.TraderTypes;
import lotr.common.util.ExtendedInteractableHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class RhudelSmithEntity extends EasterlingEntity implements TraderEntity {

	/**
	 * Only stored and handed back through the two cooldown methods near the end; the shown code
	 * never changes it itself.
	 */
	int lastTickCooldownReduced = 0;

	/**
	 * Counts server ticks between partner checks: it climbs from 0 to 100, and the check runs on
	 * the tick it reaches 100, so once every 101 ticks.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public RhudelSmithEntity(EntityType<? extends RhudelSmithEntity> type, World w) {
		super(type, w);
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// The key gets its empty default here, before any get or set; the data manager refuses
		// access to keys that were never registered.
		field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
	}

	@Override
	public Optional<UUID> getPlayerInteractingWith() {
		return field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
	}

	@Override
	public void playTradeSound() {
		ExtendedTraderHelper.playTraderSound(field_70170_p, func_226268_ag_());
	}

	@Override
	public boolean isInteractingWithPlayer() {
		return ExtendedInteractableHelper.isInteractingWithPlayer(getPlayerInteractingWith());
	}

	@Override
	public void removePlayerFromInteracting(PlayerEntity player) {
		ExtendedInteractableHelper.removePlayerFromInteracting(player, field_70180_af, PLAYER_TRADING_WITH);
	}

	@Override
	public void openCoinExchange(PlayerEntity player) {
		ExtendedTraderHelper.openCoinExchange(this, player, this);

	}

	@Override
	public void openTradeMenu(PlayerEntity player) {
		ExtendedTraderHelper.openTradeMenu(this, player, this);
	}

	@Override
	public String getTraderName() {
		return ExtendedTraderHelper.getTraderName(func_145748_c_());
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		// The parent's spawn setup runs first, so the idle item and chest item set below take
		// precedence over anything it put in those slots.
		spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
		npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLACKSMITH_HAMMER.get()));

		func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151027_R));
		return spawnData;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		if (!field_70170_p.field_72995_K) {
			// Example: the counter starts at 0, ticks 1 to 100 raise it to 100, and tick 101 runs
			// this check.
			if (lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if (field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuidToCompare = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// The trade ends if no player with this UUID is in the world or the player is
					// more than 16 blocks away; at exactly 16 the partner is kept.
					if (field_70170_p.func_217371_b(uuidToCompare) == null || field_70170_p.func_217371_b(uuidToCompare).func_70032_d(this) > 16) {
						field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				// Reset whether or not a partner was set, so the check interval stays fixed.
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else {
				++lastTickVerifiedPlayerTradingWithIsOnline;
			}
			// Runs on every server tick, after any partner check, not just on check ticks.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	@Override
	public int setLastTickCooldownReduced() {
		// Reads the cooldown field; the method below is the one that writes it.
		return lastTickCooldownReduced;
	}

	@Override
	public void getLastTickCooldownReduced(int cooldown) {
		lastTickCooldownReduced = cooldown;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.RHUDEL_SMITH;
	}

	/**
	 * Being static, the key exists before any instance's data manager registers it in
	 * func_70088_a, even though it is declared last in the class.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(RhudelSmithEntity.class, DataSerializers.field_187203_m);

	@Override
	protected void addNPCTargetingAI() {
		// Replaces the parent's targeting hook with the non-aggressive goal set.
		this.addNonAggressiveTargetingGoals();
	}

}
