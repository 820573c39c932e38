/*
 * A horizontally facing distilling block whose tile entity holds alcohol. On the server, a
 * right-click does different things by held item: a glass bottle collects spirit, a potent vessel
 * drink adds alcohol, and a pocket match or flint and steel lights the still. Lighting needs a
 * capacity of exactly 4. The UP flag tracks whether another alembic sits directly above, both at
 * placement and on neighbour updates. Scheduled ticks drive the tile entity's update, and
 * comparators read its contents.
 */
package lotr.common.block;

import java.util.Random;

import lotr.common.init.LOTRItems;
import lotr.common.init.LOTRTileEntities;
import lotr.common.item.PocketMatchItem;
import lotr.common.item.VesselDrinkItem;
import lotr.common.tileentity.AlembicTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.FlintAndSteelItem;
import net.minecraft.item.GlassBottleItem;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class AlembicBlock extends HorizontalBlock {
    /**
     * Holds a value in the range 0 to 2. It is reset to 0 on placement.
     */
    public static final IntegerProperty STATE = IntegerProperty.func_177719_a("state", 0, 2);
    public static final BooleanProperty UP = BlockStateProperties.field_208149_B;
    public static final BooleanProperty OPEN = BlockStateProperties.field_208193_t;
    /**
     * Covers 2 to 14 on x and z and 0 to 18 on y, so the outline rises two pixels above one block.
     */
    private static final VoxelShape SHAPE = Block.func_208617_a(2.0, 0.0, 2.0, 14.0, 18.0, 14.0);

    public AlembicBlock() {
        this(Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151676_q).func_200948_a(3.0f, 5.0f).func_200947_a(SoundType.field_185852_e));
    }

    public AlembicBlock(Properties properties) {
        super(properties);

        // The default state faces north with UP, OPEN and STATE all cleared. Each property set
        // here must also be registered in the builder method below.
        func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_185512_D, Direction.NORTH).func_206870_a(UP, false).func_206870_a(OPEN, false).func_206870_a(STATE, 0));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(new Property[]{field_185512_D, UP, OPEN, STATE});
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each placed alembic gets a fresh tile entity from the registered type.
        return LOTRTileEntities.ALEMBIC.get().func_200968_a();
    }

    public int func_180641_l(BlockState state, World world, BlockPos pos) {
        // Derives the comparator signal from the tile entity's contents through the vanilla
        // container helper.
        return Container.func_178144_a(world.func_175625_s(pos));
    }

    public FluidState func_204507_t(BlockState state) {
        return super.func_204507_t(state);
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return SHAPE;
    }

    public boolean func_220074_n(BlockState state) {
        return true;
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        // Takes the opposite of the placer's horizontal facing, so the front points back at the
        // player.
        Direction facing = context.func_195992_f().func_176734_d();
        boolean up = context.func_195991_k().func_180495_p(context.func_195995_a().func_177984_a()).func_177230_c() == this;
        // OPEN is not set here, so it keeps its default of false.
        return this.func_176223_P().func_206870_a(field_185512_D, facing).func_206870_a(UP, up).func_206870_a(STATE, 0);
    }

    public boolean func_149740_M(BlockState state) {
        return true;
    }

    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Acts only when the block itself changes, not on a mere state change such as UP toggling.
        // Comparators get notified before super removes the tile entity.
        if (state.func_177230_c() != newState.func_177230_c()) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof AlembicTileEntity) {
                AlembicTileEntity alembic = (AlembicTileEntity)te;
                world.func_175666_e(pos, this);
            }

            super.func_196243_a(state, world, pos, newState, isMoving);
        }
    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        TileEntity te = world.func_175625_s(pos);
        // A scheduled tick runs exactly one update of the tile entity.
        if (te instanceof AlembicTileEntity)
            ((AlembicTileEntity)te).func_73660_a();
    }

    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos) {
        // Only a change to the block above matters. UP becomes true exactly when that neighbour is
        // also an alembic.
        if (facing != Direction.UP)
            return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
        else {
            Block block = facingState.func_177230_c();
            return state.func_206870_a(UP, block == this);
        }
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult target) {
        ItemStack heldItem = player.func_184586_b(hand);
        TileEntity te = world.func_175625_s(pos);
        if (!(te instanceof AlembicTileEntity))
            return super.func_225533_a_(state, world, pos, player, hand, target);
        // On the client nothing happens and SUCCESS is returned. All inventory changes run on the
        // server.
        if (!world.func_201670_d()) {
            if (heldItem.func_77973_b() instanceof GlassBottleItem) {
                // The bottle fails unless the still is full. If collectAlcohol returns false,
                // nothing is consumed and the method still reaches SUCCESS.
                if (!((AlembicTileEntity)te).isFull())
                    return ActionResultType.FAIL;
                else if (((AlembicTileEntity)te).collectAlcohol()) {
                    heldItem.func_190918_g(1);
                    ItemStack spirit = new ItemStack(LOTRItems.BOTTLE_OF_ALCOHOL.get());
                    // If the inventory cannot take the spirit bottle, it is dropped at the player
                    // instead.
                    if (!player.field_71071_by.func_70441_a(spirit))
                        player.func_71019_a(spirit, false);
                }
            }

            if (heldItem.func_77973_b() instanceof VesselDrinkItem) {
                // Only POTENT drinks are accepted. Any weaker potency sends the weak_alcohol
                // message.
                if (VesselDrinkItem.getPotency(heldItem) != VesselDrinkItem.Potency.POTENT) {
                    player.func_146105_b(new TranslationTextComponent("block.alembic.weak_alcohol"), false);
                    return ActionResultType.FAIL;
                }
                else if (!((AlembicTileEntity)te).addAlcohol()) {
                    player.func_146105_b(new TranslationTextComponent("block.alembic.full"), false);
                    return ActionResultType.FAIL;
                }
                else {
                    heldItem.func_190918_g(1);
                    // Hands back an empty vessel of the same kind as the drink that was poured in,
                    // or drops it if the inventory is full.
                    ItemStack vessel = VesselDrinkItem.getVessel(heldItem).createEmpty();
                    if (!player.field_71071_by.func_70441_a(vessel))
                        player.func_71019_a(vessel, false);
                }
            }

            if (heldItem.func_77973_b() instanceof PocketMatchItem) {
                // Any capacity other than 4, whether lower or higher, is refused with the not_full
                // message.
                if (((AlembicTileEntity)te).getCapacity() != 4) {
                    player.func_146105_b(new TranslationTextComponent("block.alembic.not_full"), false);
                    return ActionResultType.FAIL;
                }
                else if (((AlembicTileEntity)te).lit())
                    heldItem.func_190918_g(1);
            }

            if (heldItem.func_77973_b() instanceof FlintAndSteelItem) {
                // Same rule as the pocket match: capacity must be exactly 4. The tool takes one
                // point of damage only when lit() returns true.
                if (((AlembicTileEntity)te).getCapacity() != 4) {
                    player.func_146105_b(new TranslationTextComponent("block.alembic.not_full"), false);
                    return ActionResultType.FAIL;
                }
                else if (((AlembicTileEntity)te).lit())
                    heldItem.func_222118_a(1, player, (p) -> p.func_213334_d(hand));
            }
        }

        return ActionResultType.SUCCESS;
    }
}
