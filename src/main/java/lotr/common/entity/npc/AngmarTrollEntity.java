/*
 * A troll of the ANGMAR faction with its own attribute set and a melee hit that may add a vanilla
 * effect. The extra constructor builds it from the registered ANGMAR_TROLL type and places it at
 * the given block's coordinates.
 */
package lotr.common.entity.npc;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;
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

public class AngmarTrollEntity extends TrollEntity {

	public AngmarTrollEntity(EntityType type, World world) {
		super(type, world);
	}
	
	public AngmarTrollEntity(World world, BlockPos pos) {
		this(LOTREntities.ANGMAR_TROLL.get(), world);
		// Placed at the block's integer corner coordinates, not its centre: block (10, 64, -3)
		// gives position 10.0, 64.0, -3.0.
		func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	protected FactionPointer getFactionPointer() {
		return FactionPointers.ANGMAR;
	}
	
	@Override
	public boolean func_70652_k(Entity target) {
		boolean hurtTarget = super.func_70652_k(target);
        // Applies only after a successful hit on a living target, half the time: effect
        // field_76436_u for 100 ticks at the default amplifier.
        if (hurtTarget && target instanceof LivingEntity && this.field_70146_Z.nextBoolean()) {
        	((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_76436_u, 100));
        }
        
		return hurtTarget;
	}

	public static AttributeModifierMap.MutableAttribute regAttrs() {
    	// Built from the base NPC attributes rather than from the troll superclass. Reach distance
    	// is raised to 3.75 along with the other listed values.
    	return NPCEntity.registerBaseNPCAttributes()
    			.func_233815_a_(Attributes.field_233818_a_, 80.0D)
    			.func_233815_a_(ForgeMod.REACH_DISTANCE.get(), 3.75D)
    			.func_233815_a_(Attributes.field_233823_f_, 13.0D)
    			.func_233815_a_(Attributes.field_233824_g_, 1.0D)
    			.func_233815_a_(Attributes.field_233827_j_, 4.0D)
    			.func_233815_a_(Attributes.field_233820_c_, 1.0D)
    			.func_233815_a_(Attributes.field_233821_d_, 0.35D);
    }
}
