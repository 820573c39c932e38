/*
 * Defines the base half-troll NPC: a hostile, male, melee-only fighter of the half-troll faction
 * that reuses orc sounds, names, food pools and base attributes. At spawn the superclass set-up
 * runs first, then a weapon is drawn from the shared table and the idle hand is cleared. The AI is
 * built from goal priorities in addNPCAI, aggressive targeting, and a single melee goal supplied
 * through initialiseAttackGoals. Subclasses reuse the WEAPONS table and the spawn override, adding
 * armour and their own attributes.
 */
package lotr.common.entity.npc;

import lotr.common.config.LOTRConfig;
import lotr.common.entity.npc.ai.AttackGoalsHolder;
import lotr.common.entity.npc.ai.StandardAttackModeUpdaters;
import lotr.common.entity.npc.ai.goal.FriendlyNPCConversationGoal;
import lotr.common.entity.npc.ai.goal.NPCDrinkGoal;
import lotr.common.entity.npc.ai.goal.NPCEatGoal;
import lotr.common.entity.npc.ai.goal.NPCMeleeAttackGoal;
import lotr.common.entity.npc.ai.goal.TalkToCurrentGoal;
import lotr.common.entity.npc.data.NPCFoodPools;
import lotr.common.entity.npc.data.NPCGenderProvider;
import lotr.common.entity.npc.data.name.NPCNameGenerator;
import lotr.common.entity.npc.data.name.NPCNameGenerators;
import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;
import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRSoundEvents;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.OpenDoorGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class HalfTrollEntity extends NPCEntity {
    /**
     * Shared with subclasses. Sword, battleaxe, hammer and spear appear twice and the dagger once,
     * so with an even pick over the nine entries each doubled weapon has a 2-in-9 chance and the
     * dagger 1-in-9.
     */
    protected static final SpawnEquipmentTable WEAPONS = SpawnEquipmentTable.of(
            LOTRItems.HALF_TROLL_SWORD,
            LOTRItems.HALF_TROLL_SWORD,
            LOTRItems.HALF_TROLL_BATTLEAXE,
            LOTRItems.HALF_TROLL_BATTLEAXE,
            LOTRItems.HALF_TROLL_HAMMER,
            LOTRItems.HALF_TROLL_HAMMER,
            LOTRItems.HALF_TROLL_DAGGER,
            LOTRItems.HALF_TROLL_SPEAR,
            LOTRItems.HALF_TROLL_SPEAR
    );

    public HalfTrollEntity(EntityType<? extends HalfTrollEntity> type, World world) {
        super(type, world);
        // Set in the constructor, so every half-troll and subclass starts with the melee-only
        // updater before any AI runs.
        getNPCCombatUpdater().setAttackModeUpdater(StandardAttackModeUpdaters.meleeOnlyOrcWithBomb());
        this.spawnRequiresDarkness = true;
    }

    @Override
    protected FactionPointer getFactionPointer() {
        return FactionPointers.HALF_TROLLS;
    }

    /**
     * Protected so subclasses can swap the melee goal; initialiseAttackGoals uses whatever this
     * returns. The 1.2 is the speed factor passed to the goal.
     */
    protected Goal createOrcAttackGoal() {
        return new NPCMeleeAttackGoal(this, 1.2D);
    }
    @Override
    public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        // The superclass runs first so the weapon and idle item set next overwrite anything it
        // equipped.
        spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
        npcItemsInv.setMeleeWeapon(WEAPONS.getRandomItem(field_70146_Z));
        // Clears the idle hand, so a base half-troll shows nothing until it fights; the shaman and
        // warrior replace this with idle items taken from their melee weapons.
        npcItemsInv.setIdleItem(ItemStack.field_190927_a);
        return spawnData;
    }

    @Override
    protected void addNPCAI() {
        // The super call comes first, then goals are added by priority, where a lower number wins:
        // swimming at 0, attack at 4, then doors, talk, wandering, eating and drinking, and
        // looking last. The goals that share priority 10 or 11 are added at the same level.
        super.addNPCAI();
        this.field_70714_bg.func_75776_a(0, new SwimGoal(this));
        this.addAttackGoal(4);
        field_70714_bg.func_75776_a(6, new OpenDoorGoal(this, true));
        field_70714_bg.func_75776_a(7, new TalkToCurrentGoal(this));
        field_70714_bg.func_75776_a(8, new FriendlyNPCConversationGoal(this, 0.0002F));
        field_70714_bg.func_75776_a(9, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
        field_70714_bg.func_75776_a(10, new NPCEatGoal(this, NPCFoodPools.ORC, 6000));
        field_70714_bg.func_75776_a(10, new NPCDrinkGoal(this, NPCFoodPools.ORC_DRINK, 6000));
        field_70714_bg.func_75776_a(11, new LookAtGoal(this, PlayerEntity.class, 8.0F, 0.05F));
        field_70714_bg.func_75776_a(11, new LookAtGoal(this, NPCEntity.class, 5.0F, 0.05F));
        field_70714_bg.func_75776_a(12, new LookAtGoal(this, LivingEntity.class, 8.0F, 0.02F));
        field_70714_bg.func_75776_a(13, new LookRandomlyGoal(this));
    }
    @Override
    protected void addNPCTargetingAI() {
        // Replaces the targeting set entirely with the aggressive goals only.
        this.addAggressiveTargetingGoals();
    }

    @Override
    protected SoundEvent func_184639_G() {
        return LOTRSoundEvents.ORC_AEUGH;
    }
    @Override
    protected SoundEvent func_184615_bR() {
        return LOTRSoundEvents.ORC_DEATH;
    }
    @Override
    protected NPCGenderProvider getGenderProvider() {
        // Fixed to male for every spawned half-troll.
        return NPCGenderProvider.MALE;
    }
    @Override
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return LOTRSoundEvents.ORC_HURT;
    }
    @Override
    protected NPCNameGenerator getNameGenerator() {
        return NPCNameGenerators.ORC;
    }
    @Override
    protected void initialiseAttackGoals(AttackGoalsHolder holder) {
        holder.setMeleeAttackGoal(createOrcAttackGoal());
    }

    @Override
    public void func_70071_h_() {
        // Only delegates to the superclass; the shaman adds its own trading work on top.
        super.func_70071_h_();
    }
    @Override
    public boolean useSmallArmsModel() {
        // True only when the client config option is on and this NPC's personal info is female.
        return LOTRConfig.CLIENT.orcWomenUseAlexModelStyle.get() && personalInfo.isFemale();
    }
    @Override
    protected float func_70647_i() {
        // Halves the superclass value, so 1.0 becomes 0.5, which lowers the pitch of this NPC's
        // sounds.
        return super.func_70647_i() * 0.5f;
    }

    public static AttributeModifierMap.MutableAttribute regAttrs() {
        // Starts from the orc attribute map and overrides max health to 30 and movement speed to
        // 0.22.
        return OrcEntity.regAttrs().func_233815_a_(Attributes.field_233818_a_, 30)
                .func_233815_a_(Attributes.field_233821_d_, 0.22);
    }
}
