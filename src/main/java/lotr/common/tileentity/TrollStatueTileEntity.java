/*
 * Gives the troll statue's block entity a GeckoLib animation. Its one controller is added when
 * GeckoLib asks for controllers, and it plays the looping idle pose. The factory is made once per
 * block entity and handed back on every request.
 */
package lotr.common.tileentity;

import lotr.common.init.LOTRTileEntities;

import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * The stone troll of a troll statue, held in its pose by a looping animation.
 */
public class TrollStatueTileEntity extends TileEntity implements IAnimatable {
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	public TrollStatueTileEntity() {
		super(LOTRTileEntities.TROLL_STATUE.get());
	}

	@Override
	public void registerControllers(AnimationData data) {
		// The 0 is the transition length, so the pose starts without blending from anything before
		// it.
		data.addAnimationController(new AnimationController<>(this, "controller", 0, this::pose));
	}

	private PlayState pose(AnimationEvent<TrollStatueTileEntity> event) {
		// Called each animation tick. Setting the same looping animation and returning CONTINUE
		// keeps the pose playing.
		event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.troll_statue.idle", ILoopType.EDefaultLoopTypes.LOOP));
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
}
