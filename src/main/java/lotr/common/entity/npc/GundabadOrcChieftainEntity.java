/*
 * A Gundabad orc that also trades, with menus, sounds, naming and per-tick trading handed to
 * ExtendedTraderHelper and interaction queries to ExtendedInteractableHelper. The UUID of the
 * trading player is an Optional held under PLAYER_TRADING_WITH in field_70180_af. The interaction
 * methods and the server-side check in func_70071_h_ all share that entry. The check clears it
 * when the player cannot be found or is farther than 16, before tickTrader runs. At spawn the orc
 * is dressed in the full set of four Gundabad snaga armour pieces. A successful func_70652_k hit
 * on a living target has an even chance to add a weakness effect. The trade profile it reports is
 * GUNDABAD_CHIEFTAIN.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRItems;
import lotr.common.trade.TraderTypes;
import lotr.common.util.ExtendedInteractableHelper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class GundabadOrcChieftainEntity extends GundabadOrcEntity implements TraderEntity {

	/**
	 * Kept for the trader interface: getLastTickCooldownReduced(int) writes it and
	 * setLastTickCooldownReduced() returns it, which is the reverse of what the names suggest.
	 */
	int lastTickCooldownReduced;
	/**
	 * Calls since the last trading-player check; it ranges from 0 to 100 and is reset to 0 when
	 * the check runs.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline;

	public GundabadOrcChieftainEntity(EntityType<? extends GundabadOrcChieftainEntity> type, World world) {
		super(type, world);
		this.lastTickCooldownReduced = 0;
		this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
	}

	/**
	 * Key made for GundabadOrcChieftainEntity.class that holds an Optional UUID; empty means
	 * nobody is trading.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.func_187226_a(GundabadOrcChieftainEntity.class, DataSerializers.field_187203_m);

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Registered after the parent's entries, with Optional.empty(), so no player is trading
		// until updatePlayerInteractingWith is called.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID playerTradingWith) {
		// Replaces any earlier player; passing null makes Optional.of throw NullPointerException.
		this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(playerTradingWith));
	}

	@Override
	public Optional<UUID> getPlayerInteractingWith() {
		return this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
	}

	@Override
	public void playTradeSound() {
		ExtendedTraderHelper.playTraderSound(this.field_70170_p, this.func_226268_ag_());
	}

	@Override
	public boolean isInteractingWithPlayer() {
		return ExtendedInteractableHelper.isInteractingWithPlayer(this.getPlayerInteractingWith());
	}

	@Override
	public void removePlayerFromInteracting(PlayerEntity player) {
		// Gives the helper the data manager and this class's key, so removal acts on the same
		// entry that the check and the getter use.
		ExtendedInteractableHelper.removePlayerFromInteracting(player, this.field_70180_af, PLAYER_TRADING_WITH);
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
		return ExtendedTraderHelper.getTraderName(this.func_145748_c_());
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance dInst, SpawnReason reason, ILivingEntityData data, CompoundNBT compound) {
		// The parent's spawn setup runs first, so the armour placed below overwrites whatever it
		// put in these four slots; its returned data is passed back unchanged.
		data = super.func_213386_a(world, dInst, reason, data, compound);
		this.func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.GUNDABAD_SNAGA_BOOTS.get()));
		this.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.GUNDABAD_SNAGA_LEGGINGS.get()));
		this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.GUNDABAD_SNAGA_CHESTPLATE.get()));
		this.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.GUNDABAD_SNAGA_HELMET.get()));
		return data;
	}

	@Override
	public boolean func_70652_k(Entity target) {
		// The effect is added only when the parent attack reports success.
		boolean flag = super.func_70652_k(target);
		// nextBoolean gives a one-in-two chance; the effect lasts 200 ticks at amplifier 0, the
		// lowest level, and the parent's result is returned either way.
		if (flag && target instanceof LivingEntity && this.field_70146_Z.nextBoolean()) {
			((LivingEntity) target).func_195064_c(new EffectInstance(LOTREffects.WEAKNESS, 200, 0));
		}
		return flag;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!this.field_70170_p.field_72995_K) {
			// Every 100 ticks, drop the trading player if they went offline or more than 16 blocks away
			if (this.lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if (this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID playerId = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// Short-circuit evaluation means the second lookup and the distance read
					// happen only when the first lookup found the player; a distance above 16
					// empties the entry.
					if (this.field_70170_p.func_217371_b(playerId) == null || this.field_70170_p.func_217371_b(playerId).func_70032_d(this) > 16) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				// Counting from 0, the counter needs 100 increments to reach 100, so the check
				// fires on the 101st call and every 101 calls after.
				this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else {
				++this.lastTickVerifiedPlayerTradingWithIsOnline;
			}

			// Runs on every server-side call after the check, with this orc passed both as the
			// entity and as the trader.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	@Override
	public int setLastTickCooldownReduced() {
		return this.lastTickCooldownReduced;
	}

	@Override
	public void getLastTickCooldownReduced(int tick) {
		this.lastTickCooldownReduced = tick;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		// Identifies the trade profile as a ResourceLocation.
		return TraderTypes.GUNDABAD_CHIEFTAIN;
	}

}
