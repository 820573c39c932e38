/*
 * Makes an Isengard warg that picks its coat type and its rider at random.
 */
package lotr.common.entity.npc;

import lotr.common.init.LOTREntities;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class IsengardWargEntity extends WargEntity {

    public IsengardWargEntity(EntityType type, World world) {
        super(type, world);
    }
    
    
    
    @Override
    protected WargType chooseWargType() {
        // Black comes up 1 time in 5; otherwise grey comes up 1 in 3, which gives about 20% black,
        // 27% grey and 53% brown.
        if(field_70146_Z.nextInt(5) == 0) return WargType.BLACK;
        
        return field_70146_Z.nextInt(3) == 0 ? WargType.GREY : WargType.BROWN;
    }
    
    @Override
    protected NPCEntity createWargRider() {
        // Equal odds of a snaga archer or a plain snaga, each built from its entity type for this
        // warg's world.
        return field_70146_Z.nextBoolean() ? LOTREntities.ISENGARD_SNAGA_ARCHER.get().func_200721_a(field_70170_p) : LOTREntities.ISENGARD_SNAGA.get().func_200721_a(field_70170_p);
    }
}
