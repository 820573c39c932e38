/*
 * Sets what a Gundabad warg spawns as: a weighted random coat colour, and a rider that is an orc
 * archer or a plain orc with even odds.
 */
package lotr.common.entity.npc;

import lotr.common.init.LOTREntities;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class GundabadWargEntity extends WargEntity {
    public GundabadWargEntity(EntityType<? extends GundabadWargEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected WargType chooseWargType() {
        // Each test runs only if every earlier one failed, so the odds multiply: white 1/500
        // (0.2%), black about 4.2%, silver about 9.6%, brown about 17.2%, leaving grey at about
        // 68.9%.
        if (field_70146_Z.nextInt(500) == 0) {
            return WargType.WHITE;
        }
        if (field_70146_Z.nextInt(24) == 0) {
            return WargType.BLACK;
        }
        if (field_70146_Z.nextInt(10) == 0) {
            return WargType.SILVER;
        }
        return field_70146_Z.nextInt(5) == 0 ? WargType.BROWN : WargType.GREY;
    }

    @Override
    protected NPCEntity createWargRider() {
        // Each call makes a new rider in the warg's own world.
        return field_70146_Z.nextBoolean() ? LOTREntities.GUNDABAD_ORC_ARCHER.get().func_200721_a(field_70170_p)
                : LOTREntities.GUNDABAD_ORC.get().func_200721_a(field_70170_p);
    }
}
