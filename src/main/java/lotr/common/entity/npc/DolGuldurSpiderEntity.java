/*
 * Turns a giant spider into a Dol Guldur spider: it reports the Dol Guldur faction, uses
 * aggressive targeting, and on spawn forces its synced spider type to DOL_GULDUR. On the server,
 * one spawn in five also creates a Dol Guldur orc archer carrying a spear. The archer is placed at
 * the spider's position and facing, runs its own spawn setup and is then linked to the spider.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class DolGuldurSpiderEntity extends GiantSpiderEntity {
    public DolGuldurSpiderEntity(EntityType type, World world) {
        super(type, world);
    }

    /**
     * Uses the registered Dol Guldur spider type and moves the new entity to the block's x, y and
     * z.
     */
    public DolGuldurSpiderEntity(World world, BlockPos pos) {
        this((EntityType) LOTREntities.DOL_GULDUR_SPIDER.get(), world);
        func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    protected FactionPointer getFactionPointer() {
        return FactionPointers.DOL_GULDUR;
    }

    @Override
    protected void addNPCTargetingAI() {
        addAggressiveTargetingGoals();
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld serverWorld, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        ILivingEntityData data = super.func_213386_a(serverWorld, difficulty, reason, spawnData, dataTag);

        // Set after the parent setup, so any type that setup chose is overwritten. The data entry
        // stores the enum ordinal.
        field_70180_af.func_187227_b(TYPE, SpiderType.DOL_GULDUR.ordinal());

        // Rider creation happens only on the server side.
        if (!field_70170_p.field_72995_K) {
            if (field_70146_Z.nextInt(5) == 0) {
                DolGuldurOrcArcherEntity rider = ((EntityType<DolGuldurOrcArcherEntity>) LOTREntities.DOL_GULDUR_ORC_ARCHER.get()).func_200721_a(field_70170_p);
                // Skips the rider entirely if the entity type yields no entity.
                if (rider != null) {
                    rider.npcItemsInv.setMeleeWeapon(new ItemStack(LOTRItems.DOL_GULDUR_SPEAR.get()));
                    // The rider copies the spider's coordinates and yaw, with pitch set to 0.
                    rider.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.field_70177_z, 0.0F);
                    rider.func_213386_a(serverWorld, difficulty, reason, null, null);
                    // The rider gets func_110163_bv only when this spider's func_104002_bU is
                    // true.
                    if (this.func_104002_bU()) {
                        rider.func_110163_bv();
                    }
                    rider.func_184220_m(this);
                }
            }
        }

        return data;
    }
}
