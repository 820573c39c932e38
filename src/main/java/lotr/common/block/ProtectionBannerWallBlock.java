/*
 * Wall-hung protection banner block that stores a horizontal facing and keeps a
 * HangingBannerTileEntity holding the banner's protection data. Placement tries the context's
 * candidate directions in order and takes the first horizontal one that leaves a solid block
 * behind the banner; if none does, placement is refused. When placed from a ProtectionBannerItem,
 * the item's tag is loaded into the tile entity, and pick-block asks that tile entity to rebuild
 * an item for this block's banner type. If the supporting block later stops being solid, the
 * banner turns into air.
 */
package lotr.common.block;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import lotr.common.bannerprotection.BannerTypes;
import lotr.common.item.ProtectionBannerItem;
import lotr.common.tileentity.HangingBannerTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class ProtectionBannerWallBlock extends Block {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	/**
	 * Each box is 2 pixels thick and sits against the supporting side, which is opposite the
	 * facing; for example, a NORTH facing fills z 14 to 16 because the wall is to the south.
	 */
	private static final Map<Direction, VoxelShape> SHAPES = Maps.newEnumMap(ImmutableMap.of(
		Direction.NORTH, func_208617_a(0, 0, 14, 16, 16, 16),
		Direction.SOUTH, func_208617_a(0, 0, 0, 16, 16, 2),
		Direction.WEST, func_208617_a(14, 0, 0, 16, 16, 16),
		Direction.EAST, func_208617_a(0, 0, 0, 2, 16, 16)
	));
	/**
	 * Banner type passed to the tile entity when building the pick-block item.
	 */
	private final BannerTypes type;

	public ProtectionBannerWallBlock(BannerTypes banner, AbstractBlock.Properties properties) {
		super(properties);
		type = banner;
		// Every placed state starts facing NORTH until placement sets the real direction.
		func_180632_j(field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	public ProtectionBannerWallBlock(BannerTypes banner) {
		this(banner, Properties.func_200945_a(Material.field_151575_d).func_200942_a().func_200943_b(1.0F).func_200947_a(SoundType.field_185848_a).func_226896_b_());
	}

	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.MODEL;
	}

	public String func_149739_a() {
		// The translation key comes from this block's item, so the block and its item share one
		// name.
		return func_199767_j().func_77658_a();
	}

	public boolean func_181623_g() {
		return true;
	}

	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		TileEntity tileEntity = world.func_175625_s(pos);
		// Data is copied only when the tag holds a compound (NBT type 10) under "ProtectionData";
		// the whole tag is passed, not just that compound.
		if (tileEntity instanceof HangingBannerTileEntity && stack.func_77973_b() instanceof ProtectionBannerItem && stack.func_77978_p() != null && stack.func_77978_p().func_150297_b("ProtectionData", 10)) {
			((HangingBannerTileEntity)tileEntity).loadProtectionData(stack.func_77978_p());
		}
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		TileEntity tileEntity = world.func_175625_s(pos);
		// If no hanging-banner tile entity is present, a plain stack of this block is returned
		// without protection data.
		return tileEntity instanceof HangingBannerTileEntity ? ((HangingBannerTileEntity)tileEntity).getItem(type) : new ItemStack(this);
	}

	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new HangingBannerTileEntity();
	}

	public boolean func_196260_a(BlockState state, IWorldReader reader, BlockPos pos) {
		Direction facing = state.func_177229_b(FACING);
		// The support is the neighbour behind the banner; for example, a banner facing EAST checks
		// the block to its west.
		BlockState attachedTo = reader.func_180495_p(pos.func_177972_a(facing.func_176734_d()));
		return attachedTo.func_185904_a().func_76220_a();
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
		// Only an update from the supporting side can remove the banner; updates from other sides
		// fall through to the default handling.
		return facing == state.func_177229_b(FACING).func_176734_d() && !state.func_196955_c(world, pos) ? Blocks.field_150350_a.func_176223_P() : super.func_196271_a(state, facing, facingState, world, pos, facingPos);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {
		// FACING only takes horizontal values, so all four of its values have an entry in the map.
		return SHAPES.get(state.func_177229_b(FACING));
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		BlockState state = func_176223_P();
		IWorldReader reader = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		Direction[] directions = context.func_196009_e();
		Direction[] candidates = directions;
		int count = directions.length;

		// Try the horizontal directions nearest to the player's look first; face away from the supporting wall
		for (int i = 0; i < count; ++i) {
			Direction direction = candidates[i];
			// Vertical candidates are skipped because the banner can only hang on a side wall.
			if (direction.func_176740_k().func_176722_c()) {
				Direction opposite = direction.func_176734_d();
				// The same state is reused and its facing is overwritten each time; for example, a
				// NORTH candidate gives a SOUTH facing, with support checked at the north
				// neighbour.
				state = state.func_206870_a(FACING, opposite);
				if (state.func_196955_c(reader, pos)) {
					return state;
				}
			}
		}

		// A null result tells the caller that the block cannot be placed here.
		return null;
	}

	public BlockState func_185499_a(BlockState state, Rotation rotation) {
		return state.func_206870_a(FACING, rotation.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirror) {
		return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
	}

	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(FACING);
	}

	public BannerTypes getBanner() {
		return type;
	}
}
