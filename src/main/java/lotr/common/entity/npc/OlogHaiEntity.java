/*
 * Defines an Olog-hai troll with its own attribute values that can apply a timed potion effect to
 * targets it hits.
 */
package lotr.common.entity.npc;

import lotr.common.init.LOTREntities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

public class OlogHaiEntity extends TrollEntity
{
	public OlogHaiEntity(EntityType type, World w)
	{
		super(type, w);
	}
	
	public OlogHaiEntity(World world, BlockPos pos)
	{
		// Builds from the OLOG_HAI registered type and moves to the block position's integer
		// coordinates.
		this(LOTREntities.OLOG_HAI.get(), world);
		this.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static AttributeModifierMap.MutableAttribute regAttrs() {
        // Starts from the base NPC attributes and sets each listed value in turn, including a
        // reach distance of 3.75 from ForgeMod.
        return NPCEntity.registerBaseNPCAttributes().func_233815_a_(Attributes.field_233818_a_, 80.0).func_233815_a_(ForgeMod.REACH_DISTANCE.get(), 3.75).func_233815_a_(Attributes.field_233823_f_, 15.0).func_233815_a_(Attributes.field_233824_g_, 1.0).func_233815_a_(Attributes.field_233826_i_, 8.0).func_233815_a_(Attributes.field_233827_j_, 8.0).func_233815_a_(Attributes.field_233820_c_, 1.0).func_233815_a_(Attributes.field_233821_d_, 0.33);
     }

	@Override
    public boolean func_70652_k(Entity target)
    {
        boolean flag = super.func_70652_k(target);
        // On a landed hit against a LivingEntity, a one-in-two chance applies
        // Effects.field_76421_d for 140 ticks, which is 7 seconds at the standard 20 ticks per
        // second.
        if (flag && target instanceof LivingEntity)
        {
            if (this.field_70146_Z.nextBoolean())
                ((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_76421_d, 140));
        }
		
        return flag;
    }
}
