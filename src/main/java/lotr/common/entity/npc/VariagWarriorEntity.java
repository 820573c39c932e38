/*
 * Defines an aggressive Variag fighter that spawns with a random Khand weapon, a full set of Khand
 * armour and a shield. Now and then it spawns already riding an armoured horse. The constructor
 * sets a mountable, melee-only attack mode, and createAttackGoal supplies the matching
 * NPCMeleeAttackGoal. Names use the generic format, gender is always male, and regAttrs adds two
 * attribute values on top of the AbstractMannishEntity base.
 */
package lotr.common.entity.npc;

import lotr.common.entity.npc.ai.StandardAttackModeUpdaters;
import lotr.common.entity.npc.ai.goal.NPCMeleeAttackGoal;
import lotr.common.entity.npc.data.NPCGenderProvider;
import lotr.common.init.LOTRAttributes;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class VariagWarriorEntity extends VariagEntity {
	
    /**
     * Three candidates, from which getRandomItem draws one per spawn using the entity's
     * field_70146_Z.
     */
    private static final SpawnEquipmentTable WEAPONS = SpawnEquipmentTable.of(
            LOTRItems.KHAND_SWORD,
            LOTRItems.KHAND_SPEAR,
            LOTRItems.KHAND_BATTLEAXE);

	public VariagWarriorEntity(EntityType type, World w) {
		super(type, w);
		// The attack mode is fixed here at construction, so it applies whether or not the warrior
		// later mounts.
		getNPCCombatUpdater()
                .setAttackModeUpdater(StandardAttackModeUpdaters.mountableMeleeOnly());
	}

	@Override
	protected void addNPCTargetingAI() {
		// Aggressive goals, unlike the non-aggressive set used by the Umbar traders.
		addAggressiveTargetingGoals();
	}

    @Override
    protected Goal createAttackGoal() {
	    return new NPCMeleeAttackGoal(this, 1.45);
    }
	
    @Override
    public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        // The inherited spawn setup runs first, and the weapon, armour and optional horse below
        // are then layered on top.
        spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);

        npcItemsInv.setMeleeWeapon(WEAPONS.getRandomItem(field_70146_Z));
        // Called after setMeleeWeapon, so the weapon just drawn from WEAPONS is in place when the
        // idle items are derived.
        npcItemsInv.setIdleItemsFromMeleeWeapons();
	    func_184201_a(EquipmentSlotType.FEET, new ItemStack(LOTRItems.KHAND_BOOTS.get()));
	    func_184201_a(EquipmentSlotType.LEGS, new ItemStack(LOTRItems.KHAND_LEGGINGS.get()));
	    func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.KHAND_CHESTPLATE.get()));
	    func_184201_a(EquipmentSlotType.HEAD, new ItemStack(LOTRItems.KHAND_HELMET.get()));
	    func_184201_a(EquipmentSlotType.OFFHAND, new ItemStack(LOTRItems.KHAND_SHIELD.get()));

        // one in five spawns on an armoured, tamed horse
        if (!field_70170_p.func_201670_d() && field_70146_Z.nextInt(5) == 0) {
        	HorseEntity horse = (HorseEntity)EntityType.field_200762_B.func_200721_a(field_70170_p);
        	horse.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(LOTRItems.HORSE_ARMOR_KHAND.get()));
        	// The horse is placed at this warrior's coordinates before its own func_213386_a runs
        	// and before it is added with func_217376_c, so it appears where the rider stands.
        	horse.func_225653_b_(func_213303_ch().field_72450_a, func_213303_ch().field_72448_b, func_213303_ch().field_72449_c);
        	// Null is passed for both the spawn data and the data tag, so the horse gets its
        	// default setup from func_213386_a, while the chest armour set above stays in place.
        	horse.func_213386_a(sw, diff, reason, null, null);
        	horse.func_110234_j(true);
        	horse.func_184642_a(EquipmentSlotType.CHEST, 0F);
        	horse.func_230266_a_(SoundCategory.NEUTRAL);
        	field_70170_p.func_217376_c(horse);
        	// The warrior is linked to the horse only after func_217376_c has put the horse into
        	// the world.
        	func_184220_m(horse);
		}
		return spawnData;
	}

    @Override
    protected ITextComponent formatNPCName(ITextComponent npcName, ITextComponent typeName) {
        return formatGenericNPCName(npcName, typeName);
    }

    @Override
    protected NPCGenderProvider getGenderProvider() {
	    return NPCGenderProvider.MALE;
    }

    public static AttributeModifierMap.MutableAttribute regAttrs() {
    	// Extends the AbstractMannishEntity attribute map: NPC_RANGED_INACCURACY is 0.75 and
    	// NPC_MOUNT_ATTACK_SPEED is 2.0, while the base values are left unchanged.
    	return AbstractMannishEntity.regAttrs()
                .func_233815_a_(LOTRAttributes.NPC_RANGED_INACCURACY.get(), 0.75)
                .func_233815_a_(LOTRAttributes.NPC_MOUNT_ATTACK_SPEED.get(), 2.0D);
    }
}
