/*
 * A Blue Mountains dwarf smith that trades instead of fighting: it flees orcs, panics when hurt,
 * and hands its trade and coin-exchange menus to ExtendedTraderHelper. The player it trades with
 * is held in a synced optional UUID, set by updatePlayerInteractingWith and cleared by
 * removePlayerFromInteracting or by a periodic server check in the update loop. Each server update
 * also runs the helper's trader tick, which reads and writes the cooldown tick stored in
 * lastTickCooldownReduced.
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

public class BlueDwarfSmithEntity extends BlueDwarfEntity implements TraderEntity {

	/**
	 * Tick value read and written by the trader helper through the two cooldown accessors at the
	 * bottom.
	 */
	int lastTickCooldownReduced = 0;
	/**
	 * Counts server updates since the trading player was last checked; reset when the check runs.
	 */
	int lastTickVerifiedPlayerTradingWithIsOnline = 0;

	public BlueDwarfSmithEntity(EntityType<? extends BlueDwarfSmithEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected void addNPCAI() {

		((GroundPathNavigator) this.func_70661_as()).func_179688_b(true);
		this.func_70661_as().func_212239_d(true);
		// Fire hazards get a path cost of 16, and a cost of -1 marks burning nodes as impassable.
		this.func_184644_a(PathNodeType.DANGER_FIRE, 16);
		this.func_184644_a(PathNodeType.DAMAGE_FIRE, -1);

		this.initialiseAttackGoals(this.getAttackGoalsHolder());
		this.addNPCTargetingAI();

		this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
		// Avoidance of orcs within 12 blocks outranks panic, so fleeing orcs wins when both could
		// run.
		this.field_70714_bg.func_75776_a(1, new AvoidEntityGoal(this, OrcEntity.class, 12F, 1.5D, 1.8D));
		this.field_70714_bg.func_75776_a(2, new PanicGoal(this, 1.6D));

		this.field_70714_bg.func_75776_a(9, new OpenDoorGoal(this, true));
		this.field_70714_bg.func_75776_a(12, new WatchSunriseSunsetGoal(this, 0.01F));
		this.field_70714_bg.func_75776_a(15, new LookAtGoal(this, PlayerEntity.class, 8F, 0.05F));
		this.field_70714_bg.func_75776_a(15, new LookAtGoal(this, NPCEntity.class, 5F, 0.05F));
		this.field_70714_bg.func_75776_a(16, new LookAtGoal(this, LivingEntity.class, 8F, 0.02F));
		this.field_70714_bg.func_75776_a(17, new LookRandomlyGoal(this));

	}

	/**
	 * Synced so both sides know whether someone is trading; empty means no trading partner.
	 */
	private static final DataParameter<Optional<UUID>> PLAYER_TRADING_WITH = EntityDataManager.<Optional<UUID>>func_187226_a(BlueDwarfSmithEntity.class, DataSerializers.field_187203_m);

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		this.field_70180_af.func_187214_a(PLAYER_TRADING_WITH, Optional.empty());
	}

	@Override
	public void updatePlayerInteractingWith(UUID uuid) {
		this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.of(uuid));
	}

	@Override
	public Optional<UUID> getPlayerInteractingWith() {
		return this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH);
	}

	public static AttributeModifierMap.MutableAttribute createAttributes() {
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
	public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		// The superclass spawn setup runs first, so the hammer and chest item replace whatever it
		// equipped.
		spawnData = super.func_213386_a(serverWorld, difficulty, reason, spawnData, dataTag);

		this.npcItemsInv.setMeleeWeapon(new ItemStack(LOTRItems.BLUE_DWARVEN_HAMMER.get()));
		this.npcItemsInv.setIdleItem(new ItemStack(LOTRItems.BLUE_DWARVEN_HAMMER.get()));
		this.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151027_R));

		return spawnData;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!this.field_70170_p.field_72995_K) {
			// periodically drop the trading player if they went offline or walked away
			if (this.lastTickVerifiedPlayerTradingWithIsOnline >= 100) {
				if (this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).isPresent()) {
					UUID uuid = this.field_70180_af.func_187225_a(PLAYER_TRADING_WITH).get();
					// The partner is dropped if no player with that UUID is in this world or if
					// they are over 16 blocks away.
					if(this.field_70170_p.func_217371_b(uuid) == null || this.field_70170_p.func_217371_b(uuid).func_70032_d(this) > 16F) {
						this.field_70180_af.func_187227_b(PLAYER_TRADING_WITH, Optional.empty());
					}
				}
				lastTickVerifiedPlayerTradingWithIsOnline = 0;
			} else {
				lastTickVerifiedPlayerTradingWithIsOnline++;
			}

			// Runs on every server update, not only when the periodic check fires.
			ExtendedTraderHelper.tickTrader(this, this);
		}
	}

	@Override
	public int setLastTickCooldownReduced() {
		// Returns the stored tick despite the setter-style name.
		return lastTickCooldownReduced;
	}

	@Override
	public void getLastTickCooldownReduced(int cooldown) {
		// Stores the given tick despite the getter-style name.
		lastTickCooldownReduced = cooldown;
	}

	@Override
	public ResourceLocation getTraderProfileId() {
		return TraderTypes.BLUE_MOUNTAINS_SMITH;
	}
}
