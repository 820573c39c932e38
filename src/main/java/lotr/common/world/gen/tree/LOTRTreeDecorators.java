/*
 * Registers the mod's tree decorator types with Forge under the "lotr" namespace through a
 * deferred register.
 */
package lotr.common.world.gen.tree;

import net.minecraft.world.gen.treedecorator.TreeDecoratorType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's tree decorator types, registered when their registry event fires.
 */
public class LOTRTreeDecorators {
	public static final DeferredRegister<TreeDecoratorType<?>> TREE_DECORATORS = DeferredRegister.create(ForgeRegistries.TREE_DECORATOR_TYPES, "lotr");

	public static final TreeDecoratorType<MirkOakLeavesGrowthDecorator> MIRK_OAK_LEAVES_GROWTH = new TreeDecoratorType<>(MirkOakLeavesGrowthDecorator.CODEC);

	static {
		// The supplier returns the instance made above, so the constant and the registry entry are
		// the same object.
		TREE_DECORATORS.register("mirk_oak_leaves_growth", () -> MIRK_OAK_LEAVES_GROWTH);
	}
}
