// Stand-in for Minecraft's block base: its properties and the behaviour blocks override.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Material field_149764_J;
    protected final boolean field_149790_y;
    protected final float field_235689_au_;

    public AbstractBlock(Properties properties) {
        this.field_149764_J = properties.material;
        this.field_149790_y = properties.collidable;
        this.field_235689_au_ = properties.resistance;
    }

    public Material getMaterial() {
        return field_149764_J;
    }

    public float getHardness() {
        return field_235689_au_;
    }

    /** updatePostPlacement: the state after a neighbour changed. */
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        return state;
    }

    /** isValidPosition */
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        return true;
    }

    /** onBlockActivated: a player's right-click on the block. */
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    /** onBlockAdded */
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /** onReplaced */
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197868_b();
    }

    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return field_149790_y ? func_220053_a(state, world, pos, context) : VoxelShapes.func_197880_a();
    }

    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.MODEL;
    }

    public FluidState func_204507_t(BlockState state) {
        return Fluids.field_204541_a.func_207188_f();
    }

    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        return state;
    }

    /** getContainer: the menu the block opens, if any. */
    public net.minecraft.inventory.container.INamedContainerProvider func_220052_b(BlockState state, World world, BlockPos pos) {
        return null;
    }

    public enum OffsetType { NONE, XZ, XYZ }

    /** getOffsetType: plants may sit off the block's centre. */
    public OffsetType func_176218_Q() {
        return OffsetType.NONE;
    }

    public boolean func_220074_n(BlockState state) {
        return false;
    }

    public boolean func_196253_a(BlockState state, net.minecraft.item.BlockItemUseContext context) {
        return field_149764_J.func_76222_j() && (context.func_195996_i().func_190926_b() || context.func_195996_i().func_77973_b() != ((Block) this).func_199767_j());
    }

    public static class Properties {
        private final Material material;
        private boolean collidable = true;
        private float hardness;
        private float resistance;
        private SoundType soundType = SoundType.field_185851_d;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties func_200945_a(Material material) {
            return new Properties(material);
        }

        /**
         * The colour is ignored here, whereas Minecraft keeps it as the block's map colour.
         */
        public static Properties func_200949_a(Material material, net.minecraft.block.material.MaterialColor color) {
            return new Properties(material);
        }

        /**
         * Only material, collision and resistance are copied, so hardness and sound stay at their
         * defaults, whereas Minecraft copies those as well.
         */
        public static Properties func_200950_a(AbstractBlock block) {
            Properties p = new Properties(block.field_149764_J);
            p.collidable = block.field_149790_y;
            p.resistance = block.field_235689_au_;
            return p;
        }

        public Properties func_200942_a() {
            collidable = false;
            return this;
        }

        /** tickRandomly: the block takes random ticks (the stand-in world gives none). */
        public Properties func_200944_c() {
            return this;
        }

        public Properties func_200943_b(float value) {
            return func_200948_a(value, value);
        }

        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public Properties func_200947_a(SoundType sound) {
            soundType = sound;
            return this;
        }

        /**
         * Does nothing here, whereas Minecraft marks the block as not solid.
         */
        public Properties func_226896_b_() {
            return this;
        }

        /**
         * Does nothing here, whereas Minecraft marks the block as needing the right tool to drop
         * anything.
         */
        public Properties func_235861_h_() {
            return this;
        }
    }
}
