/*
 * Defines a Lindon elf that, once spawned, carries a Lindon dagger for melee and an Items entry
 * for ranged attacks, holds no idle item, and takes names from the Sindarin generator.
 */
package lotr.common.entity.npc;

import lotr.common.entity.npc.data.name.NPCNameGenerator;
import lotr.common.entity.npc.data.name.NPCNameGenerators;
import lotr.common.init.LOTRItems;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.SpawnReason;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class LindonElfEntity extends ElfEntity {

    public LindonElfEntity(EntityType type, World world) {
        super(type, world);
    }
    
    
    
    @Override
    public ILivingEntityData func_213386_a(IServerWorld sw, DifficultyInstance diff, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) {
        // Parent setup runs first, so the weapons and the cleared idle slot set afterwards take
        // effect over whatever it chose.
        spawnData = super.func_213386_a(sw, diff, reason, spawnData, dataTag);
        
        npcItemsInv.setMeleeWeapon(new ItemStack(LOTRItems.LINDON_DAGGER.get()));
        npcItemsInv.setRangedWeapon(new ItemStack(Items.field_151031_f));
        npcItemsInv.clearIdleItem();
        
        return spawnData;
    }
    

    
    @Override
    protected NPCNameGenerator getNameGenerator() {
        // Every Lindon elf draws its name from the Sindarin generator.
        return NPCNameGenerators.SINDARIN;
    }
}
