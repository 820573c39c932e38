/*
 * Defines a Bree NPC that trades with players: it sets up non-aggressive swimming, fleeing, door
 * and looking goals, and keeps at most one trading player's UUID in the PLAYER_TRADING_WITH data
 * entry. updatePlayerInteractingWith writes that entry, getPlayerInteractingWith and
 * isInteractingWithPlayer read it, and removePlayerFromInteracting or the periodic check in
 * func_70071_h_ clears it. Menus, coin exchange, sound and per-tick trader work are handed to
 * ExtendedTraderHelper, and trades are keyed by the BREE_FARMER profile.
 */
package lotr.common.entity.npc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.entity.npc.ai.goal.WatchSunriseSunsetGoal;
import lotr.common.entity.npc.util.ExtendedTraderHelper;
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
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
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

public class BreeFarmerEntity extends BreeManEntity implements TraderEntity {
	
	/**
	 * Holds the value for the TraderEntity cooldown accessors; this class only stores and returns
	 * it.
	 */
	int lastTickCooldownReduced = 0;
	/**
	 * Counts ticks since the last trading-player check; func_70071_h_ increments it and resets it
	 * to 0 once it reaches 100.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;
	
    public BreeFarmerEntity(EntityType<? extends BreeFarmerEntity> type, World w)
	{
		super(type, w);
	}
    
	@Override
	protected void addNPCAI()
	{
		((GroundPathNavigator) func_70661_as()).func_179688_b(true);
		func_70661_as().func_212239_d(true);
		func_184644_a(PathNodeType.DANGER_FIRE, 16.0F);
		func_184644_a(PathNodeType.DAMAGE_FIRE, -1.0F);
		// Attack goals are set up before targeting goals, and addNPCTargetingAI here adds only the
		// non-aggressive targeting set.
		initialiseAttackGoals(getAttackGoalsHolder());
		addNPCTargetingAI();
		// Lower priority numbers win, so swimming (0), fleeing orcs (1) and panicking (2) all
		// outrank door use, sunrise watching and idle looking.
		field_70714_bg.func_75776_a(0, new SwimGoal(this));
		// Flees OrcEntity within 12.0 blocks, at speed 1.5 when farther away and 1.8 when close.
		field_70714_bg.func_75776_a(1, new AvoidEntityGoal(this, OrcEntity.class, 12.0F, 1.5, 1.8));
		field_70714_bg.func_75776_a(2, new PanicGoal(this, 1.6));
		field_70714_bg.func_75776_a(9, new OpenDoorGoal(this, true));
		field_70714_bg.func_75776_a(12, new WatchSunriseSunsetGoal(this, 0.01F));
		// Both LookAtGoal entries share priority 15: players are watched from up to 8 blocks and
		// NPCs from 5, each with a 0.05 chance.
		field_70714_bg.func_75776_a(15, new LookAtGoal(this, PlayerEntity.class, 8.0F, 0.05F));
		field_70714_bg.func_75776_a(15, new LookAtGoal(this, NPCEntity.class, 5.0F, 0.05F));
		field_70714_bg.func_75776_a(16, new LookAtGoal(this, LivingEntity.class, 8.0F, 0.02F));
		field_70714_bg.func_75776_a(17, new LookRandomlyGoal(this));
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
        // Starts the entry as an empty Optional, which means no player is trading.
        this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
    }

	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		// Replaces any current trader, since only one UUID is held at a time.
		this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
	}

	@Override
	public Optional<UUID> getPlayerInteractingWith() {
		return this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
	}
	
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		// Reuses the HobbitEntity attribute set unchanged.
		return HobbitEntity.regAttrs();
	}

	@Override
	public void playTradeSound() {
		ExtendedTraderHelper.playTraderSound(this.field_70170_p, this.func_226268_ag_());
		
	}
	
	@Override
    public boolean isInteractingWithPlayer() {
		return ExtendedInteractableHelper.isInteractingWithPlayer(getPlayerInteractingWith());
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
        return ExtendedTraderHelper.getTraderName(func_145748_c_());
    }
	
	@Override
    public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        // The parent's spawn setup runs first, and its returned data is passed back unchanged once
        // the idle item is set.
        spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
        this.npcItemsInv.setIdleItem(new ItemStack(Items.field_151019_K));
        return spawnData;
    }
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if(!field_70170_p.field_72995_K) {
			// Every 100 ticks, drop the trading player if they are offline or too far away
			if(lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				// The counter climbs from 0 to 100 over 100 ticks and the check runs on the tick
				// after, so checks fall 101 ticks apart.
				if(field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuid = field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// A UUID whose player lookup gives null, or whose func_70032_d value from this
					// entity is above 16, clears the entry; otherwise it stays.
					if(field_70170_p.func_217371_b(uuid) == null || field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16F) 
					field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
				}
				// Resets whether or not a player was stored, restarting the count.
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else lastTickVerifiedPlayerTradingWithIsOnline++;
			// Trader ticking runs on every pass through this branch, after any player check.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	@Override
	public int setLastTickCooldownReduced() {
		// Returns the stored field; the paired method below writes it.
		return this.lastTickCooldownReduced;
	}

	@Override
	public void getLastTickCooldownReduced(int cooldown) {
		this.lastTickCooldownReduced = cooldown;
	}
	
	@Override
	public ResourceLocation getTraderProfileId() {
		// Selects the BREE_FARMER profile, which sets which trades this NPC offers.
		return TraderTypes.BREE_FARMER;
	}

	/**
	 * Registered against this class; func_70088_a gives it its starting value and every trading
	 * accessor above goes through it.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.<Optional<UUID>>func_187226_a(BreeFarmerEntity.class, DataSerializers.field_187203_m);

	@Override
	protected void addNPCTargetingAI() {
		// Called from addNPCAI, just after the attack goals are set up.
		addNonAggressiveTargetingGoals();
		
	}
}
