// Stand-in for Minecraft's block: its state container and default state, and the behaviour blocks override.
package net.minecraft.block;

import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class Block extends AbstractBlock implements IItemProvider {
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;
    private Item item;

    public Block(Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        field_176227_L = builder.create(BlockState::new);
        defaultState = field_176227_L.func_177621_b();
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    /** getTranslatedName: the block's name, translated from "block.<namespace>.<path>". */
    public net.minecraft.util.text.IFormattableTextComponent func_235333_g_() {
        return new net.minecraft.util.text.TranslationTextComponent("block." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a());
    }

    public StateContainer<Block, BlockState> func_176194_O() {
        return field_176227_L;
    }

    protected final void func_180632_j(BlockState state) {
        defaultState = state;
    }

    public final BlockState func_176223_P() {
        return defaultState;
    }

    /** getStateForPlacement */
    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P();
    }

    /** onBlockPlacedBy */
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /** onBlockHarvested: before a player breaks it. */
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
    }

    public boolean hasTileEntity(BlockState state) {
        return false;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return null;
    }

    public boolean canCreatureSpawn(BlockState state, IBlockReader world, BlockPos pos, EntitySpawnPlacementRegistry.PlacementType type, EntityType<?> entityType) {
        return true;
    }

    public boolean func_181623_g() {
        return false;
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return new ItemStack(this);
    }

    /** hasEnoughSolidSide: whether the block at the position has a solid face on that side. */
    public static boolean func_220055_a(IWorldReader world, BlockPos pos, Direction side) {
        // This stub ignores the side and the block's shape and only asks whether the block's
        // material is solid, unlike Minecraft, which tests that face of the shape.
        BlockState state = world.func_180495_p(pos);
        return state.func_177230_c().field_149764_J.func_76220_a();
    }

    /** makeCuboidShape: a box given in sixteenths of a block. */
    public static net.minecraft.util.math.shapes.VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return net.minecraft.util.math.shapes.VoxelShapes.func_197873_a(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    public static int func_196246_j(BlockState state) {
        // Unlike Minecraft, this stub does not give each state its own registry index: all states
        // of one block share the block's identity hash.
        return System.identityHashCode(state.func_177230_c());
    }

    public void setItem(Item item) {
        this.item = item;
    }

    @Override
    public Item func_199767_j() {
        return item == null ? net.minecraft.item.Items.field_190931_a : item;
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }

    /** getDrops: what the block's loot table gives for the state. */
    public static java.util.List<ItemStack> func_220070_a(BlockState state, net.minecraft.world.server.ServerWorld world, BlockPos pos, TileEntity tile) {
        // This stub ignores the world and position and takes drops from the stub loot tables,
        // unlike Minecraft, which builds a loot context from them.
        return new java.util.ArrayList<>(net.minecraft.loot.BlockLootTables.drops(state, tile));
    }

    /** spawnAsEntity: the stack drops into the world at the position. */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // This stub skips Minecraft's tile-drop game rule check, random offset and default pickup
        // delay, and drops the stack exactly at the block centre.
        if (world.func_201670_d() || stack.func_190926_b()) return;
        world.func_217376_c(new net.minecraft.entity.item.ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
    }

    /** getBlockFromItem: the block a block item places, else air. */
    public static Block func_149634_a(Item item) {
        return item instanceof net.minecraft.item.BlockItem ? ((net.minecraft.item.BlockItem) item).func_179223_d() : Blocks.field_150350_a;
    }
}
