/*
 * Makes a dwarf NPC an innkeeper trader: it replaces the parent's AI with a calm, orc-avoiding
 * goal set, and keeps the trading player as a synced optional UUID. The UUID starts empty in
 * func_70088_a and is set through updatePlayerInteractingWith. It is cleared by
 * ExtendedInteractableHelper or by a server-side check in func_70071_h_ that runs every 101 calls
 * and forgets a player who is missing or more than 16.0 away. Trade and coin menus, sound, name
 * and the per-call trader work go through ExtendedTraderHelper, which receives this entity both as
 * the mob and as the TraderEntity. At spawn the innkeeper holds a battleaxe, dwarven ale and a
 * silver coin.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.entity.npc.ai.goal.WatchSunriseSunsetGoal;
import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.init.LOTRItems;
import lotr.common.trade.TraderTypes;
import lotr.common.util.ExtendedInteractableHelper;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class DwarfInnkeeperEntity extends DwarfEntity implements TraderEntity {
	
	/**
	 * Cooldown tick that the trader helper reads through setLastTickCooldownReduced() and writes
	 * through getLastTickCooldownReduced(int).
	 */
	int lastTickCooldownReduced = 0;
	
	/**
	 * Number of server-side func_70071_h_ calls since the trading player was last checked.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public DwarfInnkeeperEntity(EntityType<? extends DwarfInnkeeperEntity> type, World world) {
		super(type, world);
	}
	
	@Override
	protected void addNPCAI() {
		((GroundPathNavigator)this.func_70661_as()).func_179688_b(true);
		this.func_70661_as().func_212239_d(true);
		// A malus of 16.0 makes fire-danger nodes costly but still usable. The -1.0 on the next
		// line marks damaging fire as a node the path search will not enter.
		this.func_184644_a(PathNodeType.DANGER_FIRE, 16.0F);
		this.func_184644_a(PathNodeType.DAMAGE_FIRE, -1.0F);
		// This override does not call super, so the goals added here, plus those from
		// initialiseAttackGoals and addNPCTargetingAI, are the ones this method sets up.
		this.initialiseAttackGoals(this.getAttackGoalsHolder());
		this.addNPCTargetingAI();
		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		// Lower priority numbers win in the goal selector, so swimming and running from orcs
		// within 12.0 (speeds 1.5 and 1.8) come before panic at 1.6 and all idle looking.
		this.field_70714_bg.func_75776_a(1, new AvoidEntityGoal<>(this, OrcEntity.class, 12.0F, 1.5D, 1.8D));
		this.field_70714_bg.func_75776_a(2, new PanicGoal(this, 1.6D));
		this.field_70714_bg.func_75776_a(9, new OpenDoorGoal(this, true));
		// The argument 0.01F is the only setting this goal is given here.
		this.field_70714_bg.func_75776_a(12, new WatchSunriseSunsetGoal(this, 0.01F));
		this.field_70714_bg.func_75776_a(15, new LookAtGoal(this, PlayerEntity.class, 8.0F, 0.05F));
		// Both look goals share priority 15: players are watched from up to 8.0 and other NPCs
		// from up to 5.0, each with a 0.05 chance.
		this.field_70714_bg.func_75776_a(15, new LookAtGoal(this, NPCEntity.class, 5.0F, 0.05F));
		this.field_70714_bg.func_75776_a(16, new LookAtGoal(this, LivingEntity.class, 8.0F, 0.02F));
		this.field_70714_bg.func_75776_a(17, new LookRandomlyGoal(this));
	}
	
	@Override
	protected void func_70088_a() {
		super.func_70088_a();

		// Registers the trading-player entry as empty after the parent's entries, so it exists
		// before any get or set.
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		// Optional.of rejects a null uuid with NullPointerException, and a new id overwrites the
		// old one.
		this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
	}

	@Override
	public Optional<UUID> getPlayerInteractingWith() {
		return this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
	}
		
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		// Returns the dwarf attribute set with no changes.
		return DwarfEntity.regAttrs();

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
	public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance difficulty,
			SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		// The parent's spawn setup runs first, so the items below replace its choices. Its
		// returned data is passed on as is.
		spawnData = super.func_213386_a(serverWorld, difficulty, reason, spawnData, dataTag);
		
		this.npcItemsInv.setMeleeWeapon(new ItemStack(LOTRItems.DWARVEN_BATTLEAXE.get()));
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.DWARVEN_ALE.get()));
		// The silver coin goes straight into the offhand equipment slot rather than through
		// npcItemsInv.
		this.func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(LOTRItems.SILVER_COIN_ONE.get()));
		return spawnData;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		if (!this.field_70170_p.field_72995_K){//server side
			
			// Trace: after a reset the counter climbs from 0 to 100 across 100 calls, and on the
			// 101st call the check runs and the counter resets.
			if(this.lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if(this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID playerTradingWithUUID = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// forget the trading player once they are offline or too far away
					if(this.field_70170_p.func_217371_b(playerTradingWithUUID) == null || this.field_70170_p.func_217371_b(playerTradingWithUUID).func_70032_d(this) > 16.0F) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				
				// The counter resets whether or not a player was stored.
				this.lastTickVerifiedPlayerTradingWithIsOnline = 0;
			}
			else {
				++this.lastTickVerifiedPlayerTradingWithIsOnline;
			}
			
			// Runs on every server-side call, after the optional player check.
			ExtendedTraderHelper.tickTrader(this, this);
		
		}
	}
	
	@Override
	public int setLastTickCooldownReduced() {
		// Hands back the stored cooldown tick.
		return this.lastTickCooldownReduced;
	}
	
	@Override
	public void getLastTickCooldownReduced(int tickValue) {
		// Saves the cooldown tick given by the caller.
		this.lastTickCooldownReduced = tickValue;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.DWARVEN_INNKEEPER;
	}
	
	/**
	 * Synced trading-player key tied to this class. func_70088_a must register it before it is
	 * used.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = 
			EntityDataManager.<Optional<UUID>>func_187226_a(DwarfInnkeeperEntity.class, DataSerializers.field_187203_m);

}
