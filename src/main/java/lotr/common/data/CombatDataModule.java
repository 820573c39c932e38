/*
 * Holds one player's combat state (fervor, consumed guard points, mastery level and points, perk
 * ids, one-shot proc flags, dash timing and last-engagement times). It persists that state to NBT
 * and sends the first part of it at login. The state is mutated through the add, consume, regain
 * and perk methods, each of which marks the data dirty and pushes an SPacketUpdateCombatData to
 * the client. onUpdate runs on the server with a tick counter and decays or refreshes values on
 * fixed tick intervals once the player has been out of combat long enough. The plain setters
 * neither mark the data dirty nor send a packet, so callers must do that themselves.
 */
package lotr.common.data;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import lotr.common.event.CombatEventHandler;
import lotr.common.event.ConsumeGuardPointsEvent;
import lotr.common.init.LOTREffects;
import lotr.common.init.LOTRMaterial;
import lotr.common.network.SPacketUpdateCombatData;
import lotr.common.skill.ISkill;
import lotr.common.skill.PassiveEffectType;
import lotr.common.skill.SkillsRegistry;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ShieldItem;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Data module storing the player's combat status (fervor/mastery/etc.)
 */
public class CombatDataModule extends PlayerDataModule {
	private int fervor = 0;
	private int blockConsumed = 0;
	private int masteryLevel = 0;
	private int masteryPoints = 0;
	private boolean isAdrenalineReady = true;
	private boolean isAbsorptionReady = true;
	private boolean isDeathWardReady = true;
	private boolean isSurvivorReady = true;
	private Instant lastCombatEngage = Instant.now();
	/**
	 * Starts ten minutes in the past, so the 30 second player-combat window in onUpdate is already
	 * expired for a new module, while lastCombatEngage starts now and delays the out-of-combat
	 * reset by 15 seconds.
	 */
	private Instant lastPlayerCombatEngage = Instant.now().minus(10, ChronoUnit.MINUTES);
	private int nextDashIn = 0;

	/**
	 * Fixed at 40 slots here, in load and in reset; a slot holding 0 is treated as empty by
	 * removePerk and resetFactionSkills.
	 */
	private int[] perkIds = new int[40];

	/**
	 * Fixed UUIDs let onUpdate remove the previous fervor modifiers by id before adding new ones,
	 * so they never stack.
	 */
	private static final UUID FERVOR_SPEED_MOD_ID = UUID.fromString("0e52cb76-e753-4a79-b683-7bce3c7ec932");
	private static final UUID FERVOR_DAMAGE_MOD_ID = UUID.fromString("0e52cb76-e753-4a79-b683-7bce3c7ec933");

	protected CombatDataModule(LOTRPlayerData pd) {
		super(pd);
	}

	@Override
	public void load(CompoundNBT nbt) {
		fervor = nbt.func_74762_e("fervor");
		blockConsumed = nbt.func_74762_e("blockConsumed");
		masteryLevel = nbt.func_74762_e("masteryLevel");
		masteryPoints = nbt.func_74762_e("masteryPoints");
		// A missing tag yields an empty array, which is replaced with 40 empty slots.
		perkIds = nbt.func_74759_k("perkIds");
		if (perkIds.length == 0) {
			perkIds = new int[40];
		}
		isAdrenalineReady = nbt.func_74767_n("isAdrenalineReady");
		isAbsorptionReady = nbt.func_74767_n("isAbsorptionReady");
		isDeathWardReady = nbt.func_74767_n("isDeathWardReady");
		isSurvivorReady = nbt.func_74767_n("isSurvivorReady");
		// Both instants share one try block, so if either fails to parse, both fall back to ten
		// minutes ago.
		try {
			lastCombatEngage = Instant.parse(nbt.func_74779_i("lastCombatEngage"));
			lastPlayerCombatEngage = Instant.parse(nbt.func_74779_i("lastPlayerCombatEngage"));
		} catch (DateTimeParseException e) {
			lastCombatEngage = Instant.now().minus(10, ChronoUnit.MINUTES);
			lastPlayerCombatEngage = Instant.now().minus(10, ChronoUnit.MINUTES);
		}
		nextDashIn = nbt.func_74762_e("nextDashIn");
	}

	@Override
	public void save(CompoundNBT nbt) {
		nbt.func_74768_a("fervor", fervor);
		nbt.func_74768_a("blockConsumed", blockConsumed);
		nbt.func_74768_a("masteryLevel", masteryLevel);
		nbt.func_74768_a("masteryPoints", masteryPoints);
		nbt.func_74783_a("perkIds", perkIds);
		nbt.func_74757_a("isAdrenalineReady", isAdrenalineReady);
		nbt.func_74757_a("isAbsorptionReady", isAbsorptionReady);
		nbt.func_74757_a("isDeathWardReady", isDeathWardReady);
		nbt.func_74757_a("isSurvivorReady", isSurvivorReady);
		nbt.func_74778_a("lastCombatEngage", lastCombatEngage.toString());
		nbt.func_74778_a("lastPlayerCombatEngage", lastPlayerCombatEngage.toString());
		nbt.func_74768_a("nextDashIn", nextDashIn);
	}

	public void addFervor(int val) {
		// Clamped to 0..10; for example fervor 8 plus 5 gives 13, stored as 10, and a negative val
		// can lower it but not below 0.
		fervor = Math.max(0, Math.min(10, fervor + val));
		lastCombatEngage = Instant.now();
		markDirty();
		sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, masteryPoints, masteryLevel, perkIds, nextDashIn));
	}

	public void regainBlock(int val) {
		// Subtracts and clamps to 0..8; for example 3 consumed with val 5 gives -2, stored as 0.
		blockConsumed = Math.min(8, Math.max(0, blockConsumed - val));
		markDirty();
		sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, masteryPoints, masteryLevel, perkIds, nextDashIn));
	}

	public void consumeBlock(int val, PlayerEntity player) {
		// Perks listening for ON_GUARD_POINTS_CONSUMED may cancel the event or change its points,
		// so the amount applied comes from event.getPoints() rather than from val.
		ConsumeGuardPointsEvent event = new ConsumeGuardPointsEvent(player, val);
		CombatEventHandler.applyPerks(event, player, PassiveEffectType.ON_GUARD_POINTS_CONSUMED);

		if (!event.isCanceled()) {
			blockConsumed = Math.max(0, Math.min(8, blockConsumed + event.getPoints()));
			lastCombatEngage = Instant.now();
			markDirty();
			sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, masteryPoints, masteryLevel, perkIds, nextDashIn));
		}
	}

	@Override
	protected void sendLoginData(PacketBuffer buf) {
		// Field order here must match receiveLoginData exactly. Of the four proc flags, only
		// isAdrenalineReady is sent.
		buf.writeInt(fervor);
		buf.writeInt(blockConsumed);
		buf.writeInt(masteryLevel);
		buf.writeInt(masteryPoints);
		buf.writeBoolean(isAdrenalineReady);
		buf.writeInt(nextDashIn);
		buf.func_186875_a(perkIds);
	}

	@Override
	protected void receiveLoginData(PacketBuffer buf) {
		fervor = buf.readInt();
		blockConsumed = buf.readInt();
		masteryLevel = buf.readInt();
		masteryPoints = buf.readInt();
		isAdrenalineReady = buf.readBoolean();
		nextDashIn = buf.readInt();
		perkIds = buf.func_186863_b();
	}

	@Override
	protected void onUpdate(ServerPlayerEntity player, ServerWorld world, int tick) {
		// Runs only when the last general engagement is more than 15 seconds old and the last
		// player engagement is more than 30 seconds old. Both conditions must hold.
		if (lastCombatEngage.plus(15L, ChronoUnit.SECONDS).isBefore(Instant.now()) && lastPlayerCombatEngage.plus(30L, ChronoUnit.SECONDS).isBefore(Instant.now())) {
			if (tick % 60 == 0) {

				// Reset proc
				isAdrenalineReady = true;

				// Reset absorption proc and health
				if (!this.isAbsorptionReady) {
					this.isAbsorptionReady = true;
					player.func_110149_m(0.0F);
				}

				this.isDeathWardReady = true;
				this.isSurvivorReady = true;

				// Fervor decays by one every 60 ticks. With perk 101 the floor is 5 instead of 0,
				// so fervor 6 drops to 5 and then stops. With perk 112, decay is skipped while the
				// player has the Effects.field_76441_p effect.
				if (fervor > (ArrayUtils.contains(getPerkIds(), 101) ? 5 : 0) && (!ArrayUtils.contains(getPerkIds(),112) || !player.func_70644_a(Effects.field_76441_p))) {
					fervor--;
				}

				markDirty();
				sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, masteryPoints, masteryLevel, perkIds, nextDashIn));
			}
		}

		if (tick % 200 == 0) {
			// Works with the decay floor: with perk 101, fervor below 5 gains one point every 200
			// ticks. addFervor also refreshes lastCombatEngage, which keeps the out-of-combat
			// reset in step.
			if (ArrayUtils.contains(getPerkIds(), 101) && fervor < 5) {
				addFervor(1);
			}
		}

		if (tick % 20 == 0) {
			if (fervor == 10 && player.func_70644_a(LOTREffects.RAGE) && player.func_70644_a(LOTREffects.STRENGTH) && player.func_70644_a(LOTREffects.ADRENALINE_BURST)) {
				// The advancement is granted only when fervor is at its cap of 10 and all three
				// listed effects are active, checked every 20 ticks.
				Advancement advancement = player.func_184102_h().func_191949_aK().func_192778_a(new ResourceLocation("lotr", "rhovanion/waaagh"));
				player.func_192039_O().func_192750_a(advancement, "waaagh");
			}

			// Clear a dash cooldown lying more than 100 ticks ahead
			if (nextDashIn - player.field_70173_aa > 100) {
				nextDashIn = 0;
				markDirty();
				sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, masteryPoints, masteryLevel, perkIds, nextDashIn));
			}

			// The old modifiers are always removed first, so a drop to zero fervor or the gain of
			// perk 20000 takes the boost away within 20 ticks.
			player.func_110148_a(Attributes.field_233821_d_).func_188479_b(FERVOR_SPEED_MOD_ID);
			player.func_110148_a(Attributes.field_233823_f_).func_188479_b(FERVOR_DAMAGE_MOD_ID);
			if (fervor > 0 && !ArrayUtils.contains(this.getPerkIds(), 20000)) {
				// Speed scales at 1% per fervor point, or 2% with the full RHUDEL_CHAMPION set;
				// fervor 10 gives a 0.1 or 0.2 MULTIPLY_TOTAL modifier. Damage is always 1% per
				// point as MULTIPLY_BASE.
				player.func_110148_a(Attributes.field_233821_d_).func_233767_b_(new AttributeModifier(FERVOR_SPEED_MOD_ID, "fervor speed boost", fervor * ((CombatEventHandler.getFullSetLotrMaterial(player) == LOTRMaterial.RHUDEL_CHAMPION) ? 0.02F : 0.01F), AttributeModifier.Operation.MULTIPLY_TOTAL));
				player.func_110148_a(Attributes.field_233823_f_).func_233767_b_(new AttributeModifier(FERVOR_DAMAGE_MOD_ID, "fervor damage boost", fervor * 0.01F, AttributeModifier.Operation.MULTIPLY_BASE));
			}
		}

		// Every 30 ticks, one consumed guard point is regained unless both player checks pass and
		// the item they return is a ShieldItem, so holding up a shield pauses the recovery.
		if (blockConsumed > 0 && tick % 30 == 0) {
			if (!player.func_184587_cr() || !(player.func_184607_cu().func_77973_b() instanceof ShieldItem)) {
				blockConsumed--;
				markDirty();
				sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, masteryPoints, masteryLevel, perkIds, nextDashIn));
			}
		}
	}

	public boolean isAdrenalineReady() {
		return isAdrenalineReady;
	}

	public void setAdrenalineReady(boolean adrenalineReady) {
		isAdrenalineReady = adrenalineReady;
	}

	public boolean isAbsorptionReady() {
		return isAbsorptionReady;
	}

	public void setAbsorptionReady(boolean absorptionReady) {
		isAbsorptionReady = absorptionReady;
	}

	public boolean isDeathWardReady() {
		return isDeathWardReady;
	}

	public void setDeathWardReady(boolean deathWardReady) {
		isDeathWardReady = deathWardReady;
	}

	public boolean isSurvivorReady() {
		return isSurvivorReady;
	}

	public void setSurvivorReady(boolean survivorReady) {
		isSurvivorReady = survivorReady;
	}

	public int getFervor() {
		return fervor;
	}

	public void setFervor(int fervor) {
		this.fervor = fervor;
	}

	public int getBlockConsumed() {
		return blockConsumed;
	}

	public void setBlockConsumed(int blockConsumed) {
		this.blockConsumed = blockConsumed;
	}

	public int getMasteryLevel() {
		return masteryLevel;
	}

	public void setMasteryLevel(int masteryLevel) {
		this.masteryLevel = masteryLevel;
	}

	public void addMasteryLevel(int val) {
		// Rejects the whole amount instead of capping it. For example, level 1195 with val 10
		// would reach 1205, so nothing is added. Each accepted level also grants the same number
		// of mastery points.
		if (val > 0 && masteryLevel + val <= 1200) {
			masteryLevel += val;
			masteryPoints+= val;
			markDirty();
			sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, masteryPoints, masteryLevel, perkIds, nextDashIn));
		}
	}

	public int getMasteryPoints() {
		return masteryPoints;
	}

	public void setMasteryPoints(int masteryPoints) {
		this.masteryPoints = masteryPoints;
	}

	/**
	 * Raises points without touching masteryLevel, so after this call reset, which sets points
	 * equal to level, discards the extra.
	 */
	public void addMasteryPoints(int masteryPoints) { //can be used to add additional points beyond regular total
		this.masteryPoints += masteryPoints;
		markDirty();
		sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, this.masteryPoints, masteryLevel, perkIds, nextDashIn));
	}

	public int getNextDash() {
		return nextDashIn;
	}

	public void updateNextDash(int nextDashIn) {
		// The packet reads this.nextDashIn after setNextDash has stored the new value.
		setNextDash(nextDashIn);
		markDirty();
		sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, masteryPoints, masteryLevel, perkIds, this.nextDashIn));
	}


	public void setNextDash(int nextDashIn){
		this.nextDashIn = nextDashIn;
	}

	public Instant getLastCombatEngage() {
		// Clamps the returned time to no earlier than ten minutes ago; the stored field itself is
		// left unchanged.
		final Instant minTime = Instant.now().minus(10L, ChronoUnit.MINUTES);

		return lastCombatEngage.isBefore(minTime) ? minTime : lastCombatEngage;
	}

	public void setLastCombatEngage(Instant lastCombatEngage) {
		this.lastCombatEngage = lastCombatEngage;
	}

	public Instant getLastPlayerCombatEngage() {
		final Instant minTime = Instant.now().minus(10L, ChronoUnit.MINUTES);

		return lastPlayerCombatEngage.isBefore(minTime) ? minTime : lastPlayerCombatEngage;
	}

	public void setLastPlayerCombatEngage(Instant lastPlayerCombatEngage) {
		this.lastPlayerCombatEngage = lastPlayerCombatEngage;
	}

	/**
	 * Resets a given faction tree.
	 *
	 * @param branchId id of the first of the 4 consecutive perk ids to clear.
	 */
	public void resetFactionSkills(int branchId) {
		// Clears every slot holding any of the ids from branchId to branchId + 3. Unlike
		// removePerk, this refunds no mastery points.
		for (int i = 0; i < perkIds.length; i++) {
			int perkId = perkIds[i];
			if (perkId == branchId || perkId == branchId + 1 || perkId == branchId + 2 || perkId == branchId + 3) {
				perkIds[i] = 0;
			}
		}
		markDirty();
		sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, masteryPoints, masteryLevel, perkIds, nextDashIn));
	}

	/**
	 * Resets the whole skill tree and refunds all perk points.
	 */
	public void reset(PlayerEntity player) {
		// ON_TICK and ATTR_REFRESH passive perks are removed from the player before their ids are
		// cleared, because once the ids are gone nothing here removes them afterwards.
		SkillsRegistry.getPassivePerks(player).stream()
				.filter(s -> s.getAffectionType() == PassiveEffectType.ON_TICK || s.getAffectionType() == PassiveEffectType.ATTR_REFRESH)
				.forEach(s -> s.remove(player));

		this.setPerkIds(new int[40]);
		// Refunds everything by making points equal to the level, since each level earned one
		// point in addMasteryLevel.
		this.masteryPoints = this.masteryLevel;
		this.markDirty();
		sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, this.masteryPoints, masteryLevel, perkIds, nextDashIn));

		// The casts require a server-side player and world.
		ISkill.updateAllSkillScoreboards((ServerPlayerEntity) player, (ServerWorld) player.field_70170_p);
	}

	public int[] getPerkIds() {
		return perkIds;
	}

	public boolean addNewPerk(ISkill skill) {
		try {
			// ArrayUtils.add returns a copy one slot longer with the id appended, so empty zero
			// slots are not reused and the array grows past 40. No mastery points are deducted
			// here.
			perkIds = ArrayUtils.add(this.getPerkIds(), skill.getId());
			markDirty();
			sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, this.masteryPoints, masteryLevel, perkIds, nextDashIn));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean removePerk(ISkill skill) {
		return removePerk(skill.getId());
	}

	public boolean removePerk(int skill) {
		if (ArrayUtils.contains(perkIds, skill)) {
			// Only the first matching slot is cleared, and one mastery point is refunded for it.
			perkIds[ArrayUtils.indexOf(perkIds, skill)] = 0;
			masteryPoints++;
			markDirty();
			sendPacketToClient(new SPacketUpdateCombatData(fervor, blockConsumed, this.masteryPoints, masteryLevel, perkIds, nextDashIn));
			return true;
		}
		return false;
	}

	public void setPerkIds(int[] perkIds) {
		this.perkIds = perkIds;
	}
}
