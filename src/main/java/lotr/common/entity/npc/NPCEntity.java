package lotr.common.entity.npc;

import lotr.common.data.LOTRLevelData;
import lotr.common.entity.IDisarmable;
import lotr.common.entity.npc.ai.AttackGoalsHolder;
import lotr.common.entity.npc.data.ExtendedNpcTraderInfoHolder;
import lotr.common.entity.npc.data.name.NPCNameGenerator;
import lotr.common.entity.npc.inv.NPCItemsInventory;
import lotr.common.entity.npc.util.ExtendedTraderHelper;
import lotr.common.fac.Faction;
import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;
import lotr.common.entity.npc.ai.NPCCombatUpdater;
import lotr.common.entity.npc.ai.goal.NPCHurtByTargetGoal;
import lotr.common.entity.npc.data.NPCGenderProvider;
import lotr.common.entity.npc.data.NPCPersonalInfo;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.ForgeMod;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

/**
 * Base of the mod's NPCs: a faction, held items, attack goals, a generated name and, for traders,
 * their trade data.
 */
public abstract class NPCEntity extends CreatureEntity implements IDisarmable {
	/**
	 * Field initialisers run after the super constructor, which already calls func_184651_r, so
	 * code reached from goal setup must not rely on these fields.
	 */
	protected final NPCItemsInventory npcItemsInv = new NPCItemsInventory(this);
	private final ExtendedNpcTraderInfoHolder traderInfo = new ExtendedNpcTraderInfoHolder(this);
	/** Made on first use: the goals are set up by the mob's constructor, before this class's fields. */
	private AttackGoalsHolder attackGoalsHolder;

	protected NPCEntity(EntityType<? extends NPCEntity> type, World world) {
		super(type, world);
	}

	/** The faction whose alignment the NPC checks; creatures of no people are unaligned. */
	protected FactionPointer getFactionPointer() {
		return FactionPointers.UNALIGNED;
	}

	public Faction getFaction() {
		// Null when the pointer does not resolve to a faction in this world.
		return getFactionPointer().resolveFaction(field_70170_p).orElse(null);
	}

	/** No name by default; races with a name bank give one. */
	protected NPCNameGenerator getNameGenerator() {
		return null;
	}

	public NPCItemsInventory getNPCItemsInv() {
		return npcItemsInv;
	}

	public ExtendedNpcTraderInfoHolder getTraderInfo() {
		return traderInfo;
	}

	/** The held item is stowed: the NPC fights on empty-handed until it next draws its weapon. */
	@Override
	public void disarm() {
		func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
	}

	@Override
	public boolean isDisarmed() {
		return func_184614_ca().func_190926_b();
	}

	public AttackGoalsHolder getAttackGoalsHolder() {
		// Lazy because func_184651_r reaches here from the super constructor, while this field is
		// still unset.
		if (attackGoalsHolder == null) {
			attackGoalsHolder = new AttackGoalsHolder(this);
		}
		return attackGoalsHolder;
	}

	/** Not fighting the player: the NPC does not target them. */
	public boolean isNotFighting(PlayerEntity player) {
		// Also true when the NPC has no target at all.
		return func_70638_az() != player;
	}

	@Override
	protected void func_184651_r() {
		addNPCAI();
	}

	protected void addNPCAI() {
		initialiseAttackGoals(getAttackGoalsHolder());
		addNPCTargetingAI();
	}

	/**
	 * Default is the vanilla melee goal. Subclasses replace it; the orc archers call super to keep
	 * the melee goal and then add a ranged one.
	 */
	protected void initialiseAttackGoals(AttackGoalsHolder holder) {
		holder.setMeleeAttackGoal(new MeleeAttackGoal(this, 1.4D, false));
	}

	protected void addNPCTargetingAI() {
		addNonAggressiveTargetingGoals();
	}

	/** The NPC only fights back against what hurts it. */
	protected void addNonAggressiveTargetingGoals() {
		field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
		spawnData = super.func_213386_a(world, difficulty, reason, spawnData, dataTag);
		// Gender is rolled before the name, since the generator is told whether the NPC is male.
		personalInfo.setFemale(getGenderProvider().isFemale(func_70681_au()));
		if (getNameGenerator() != null) {
			func_200203_b(new StringTextComponent(getNameGenerator().generateName(func_70681_au(), !personalInfo.isFemale())));
		}
		return spawnData;
	}

	/** A trader's right-click opens its menu. */
	@Override
	protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		// Only a living trader opens the menu; anything else gets the default interaction.
		if (this instanceof TraderEntity && func_70089_S()) {
			return ExtendedTraderHelper.openTraderGui(this, player, (TraderEntity) this);
		}
		return super.func_230254_b_(player, hand);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// The combat updater runs on the server only; trader data ticks on both sides whenever it
		// asks to.
		if (!field_70170_p.func_201670_d()) {
			getNPCCombatUpdater().update();
		}
		if (traderInfo.shouldTick()) {
			traderInfo.tick();
		}
	}

	@Override
	public void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		// Always written; a save without the tag reads back false, so such an NPC loads as male
		// and loses the gender rolled at spawn.
		nbt.func_74757_a("Female", personalInfo.isFemale());
		if (traderInfo.shouldLoad()) {
			traderInfo.writeToNbt(nbt);
		}
	}

	@Override
	public void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		personalInfo.setFemale(nbt.func_74767_n("Female"));
		// Guarded by the same check as writing.
		if (traderInfo.shouldLoad()) {
			traderInfo.loadFromNbt(nbt);
		}
	}

	/** Natural spawning of this type needs darkness, or the surface (checkSpawningOnSurfaceBlock). */
	protected boolean spawnRequiresDarkness;
	protected boolean spawnRequiresSurfaceBlock;
	protected final NPCPersonalInfo personalInfo = new NPCPersonalInfo();
	private NPCCombatUpdater combatUpdater;

	/** What every NPC has: the mob's attributes, an attack damage and a reach. */
	public static AttributeModifierMap.MutableAttribute registerBaseNPCAttributes() {
		// Unlike the races' regAttrs, this adds both attributes without giving them a value.
		return func_233666_p_().func_233814_a_(Attributes.field_233823_f_).func_233814_a_(ForgeMod.REACH_DISTANCE.get());
	}

	public NPCCombatUpdater getNPCCombatUpdater() {
		if (combatUpdater == null) {
			combatUpdater = new NPCCombatUpdater(this);
		}
		return combatUpdater;
	}

	protected NPCGenderProvider getGenderProvider() {
		return NPCGenderProvider.MALE;
	}

	public NPCPersonalInfo getPersonalInfo() {
		return personalInfo;
	}

	public boolean useSmallArmsModel() {
		return personalInfo.isFemale();
	}

	/** Puts the attack goals in the goal list at this priority. */
	protected void addAttackGoal(int priority) {
		getAttackGoalsHolder().setAttackPriority(priority);
	}

	/** The NPC fights back and also hunts players, passing over those aligned with its faction. */
	protected void addAggressiveTargetingGoals() {
		field_70715_bh.func_75776_a(1, new NPCHurtByTargetGoal(this));
		// Players at alignment 0 are hunted too; only a positive alignment with this NPC's faction
		// spares them.
		field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, 10, true, false,
				player -> LOTRLevelData.getSidedData((PlayerEntity) player).getAlignmentData().getAlignment(getFactionPointer()) <= 0F));
	}

	/** The name shown: the NPC's own name and what it is. */
	protected ITextComponent formatNPCName(ITextComponent npcName, ITextComponent typeName) {
		return formatGenericNPCName(npcName, typeName);
	}

	protected ITextComponent formatGenericNPCName(ITextComponent npcName, ITextComponent typeName) {
		// Plain text only: "X" and "Y" give "X, Y", and any styling on either part is dropped.
		return new StringTextComponent(npcName.getString() + ", " + typeName.getString());
	}

	public void clearHomePos() {
		func_213390_a(BlockPos.field_177992_a, -1);
	}

	/** A natural spawn stands where the sky can be seen. */
	protected boolean checkSpawningOnSurfaceBlock(IWorld world, SpawnReason reason) {
		return reason != SpawnReason.NATURAL || world.func_226660_f_(func_233580_cy_());
	}

	@Override
	public boolean func_213380_a(IWorld world, SpawnReason reason) {
		// The darkness check applies only to natural spawns in a server world; other spawn reasons
		// skip it. Both flags may be set, and both must then pass.
		if (spawnRequiresDarkness && reason == SpawnReason.NATURAL && world instanceof IServerWorld
				&& !MonsterEntity.func_223323_a((IServerWorld) world, func_233580_cy_(), func_70681_au())) {
			return false;
		}
		return !spawnRequiresSurfaceBlock || checkSpawningOnSurfaceBlock(world, reason);
	}
}
