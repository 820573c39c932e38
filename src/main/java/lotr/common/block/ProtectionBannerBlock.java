/*
 * Defines a two-block-tall banner that guards an area. Placing it writes a lower and an upper half
 * that share FACING and SMALL, and shape updates turn either half to air once its partner is gone.
 * Protection data is loaded into, and read from, the lower half's ProtectionBannerTileEntity.
 * Right-clicking resolves that lower tile entity, lets creative players save, paste, rename or
 * remove castle records for siege-level banners, and otherwise opens the banner screen when
 * protection allows it. Castle records are kept in LOTRLevelData under x, 0, z and keep the
 * banner's chunk force-loaded.
 */
package lotr.common.block;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import lotr.common.bannerprotection.BannerPermissions;
import lotr.common.bannerprotection.BannerProtectionLevels;
import lotr.common.bannerprotection.BannerProtectionManager;
import lotr.common.bannerprotection.BannerTypes;
import lotr.common.config.LOTRConfig;
import lotr.common.data.CastleData;
import lotr.common.data.LOTRLevelData;
import lotr.common.fellowship.Fellowship;
import lotr.common.item.ProtectionBannerItem;
import lotr.common.network.LOTRPacketHandler;
import lotr.common.network.SPacketBannerOpenScreen;
import lotr.common.tileentity.ProtectionBannerTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.world.ForgeChunkManager;

public class ProtectionBannerBlock extends Block implements IWaterLoggable {
	
	/**
	 * The default state is a dry, full-size, north-facing lower half, so every state property has
	 * a defined value before placement picks the real ones.
	 */
	public ProtectionBannerBlock(BannerTypes bannerType, Properties properties) {
		super(properties);
        this.type = bannerType;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(WATERLOGGED, false).func_206870_a(SMALL, false).func_206870_a(FACING, Direction.NORTH).func_206870_a(HALF, DoubleBlockHalf.LOWER));
	}
	public ProtectionBannerBlock(BannerTypes bannerType){
		// Wooden banner with no movement collision, hardness 1 and wood sounds.
		this(bannerType, Properties.func_200945_a(Material.field_151575_d).func_200942_a().func_200943_b(1f).func_200947_a(SoundType.field_185848_a));
    }
    public BlockRenderType func_149645_b(BlockState p_149645_1_) {
        return BlockRenderType.MODEL;
    }
    @Override
    public boolean func_196260_a(BlockState p_196260_1_, IWorldReader p_196260_2_, BlockPos p_196260_3_) {
        BlockPos blockpos = p_196260_3_.func_177977_b();
        // An upper half survives only while the block below is this block's lower half, so the two
        // halves stay paired.
        if (p_196260_1_.func_177229_b(HALF)==DoubleBlockHalf.UPPER) {
        	boolean top = p_196260_1_.func_177230_c() == this;
            if (!top) return true;
            BlockState blockstate = p_196260_2_.func_180495_p(blockpos);
            return blockstate.func_177230_c() == this && blockstate.func_177229_b(HALF) == DoubleBlockHalf.LOWER;
        } else return func_220055_a(p_196260_2_, blockpos, Direction.UP);
    }
    public boolean func_220074_n(BlockState p_220074_1_) {
        return true;
    }
    @Override
    public void func_180633_a(World p_180633_1_, BlockPos p_180633_2_, BlockState p_180633_3_, LivingEntity plEntity, ItemStack view) {
        // The upper half copies SMALL and FACING from the placed lower state; flag 3 updates
        // neighbours and notifies clients.
        p_180633_1_.func_180501_a(p_180633_2_.func_177984_a(), this.func_176223_P().func_206870_a(HALF, DoubleBlockHalf.UPPER).func_206870_a(SMALL, p_180633_3_.func_177229_b(SMALL)).func_206870_a(FACING, p_180633_3_.func_177229_b(FACING)), 3);
        
        TileEntity tileentity = p_180633_1_.func_175625_s(p_180633_2_);
        if (tileentity instanceof ProtectionBannerTileEntity) {
           ItemStack itemstack = view;
           if (itemstack.func_77973_b() instanceof ProtectionBannerItem) {
	           // Tag type 10 is a compound, so a banner item that already carries ProtectionData
	           // restores its settings. A plain item instead records the placing player's UUID and
	           // name.
	           if (itemstack.func_77978_p() != null && itemstack.func_77978_p().func_150297_b("ProtectionData", 10)) ((ProtectionBannerTileEntity)tileentity).loadProtectionData(itemstack.func_77978_p());
	           else if (plEntity instanceof PlayerEntity) ((ProtectionBannerTileEntity)tileentity).setPlacedPlayerNameAndID(plEntity.func_110124_au(), ((PlayerEntity)plEntity).func_146103_bH().getName());
	        }
        }
    }
	/**
	 * The banner type given at construction, used to rebuild the picked item.
	 */
	public BannerTypes getBanner(){return type;}
//Shapes
	@Override
	public VoxelShape func_220053_a(BlockState p_220053_1_, IBlockReader p_220053_2_, BlockPos pos, ISelectionContext p_220053_4_) {
		// Hit box by facing: north and south give a 6-pixel slab across z 5 to 11, and west and
		// east give the same slab across x.
		return SHAPES.get(p_220053_1_.func_177229_b(FACING));
	}
    @Override
    public BlockState func_196258_a(BlockItemUseContext p_196258_1_) {
		BlockPos pos = p_196258_1_.func_195995_a();
		BlockState blockState = this.func_176223_P();
        
		World level = p_196258_1_.func_195991_k();
		
		FluidState fluid = level.func_204610_c(p_196258_1_.func_195995_a());
      // Starts waterlogged only if the target position holds water.
      boolean tran = fluid.func_206886_c() == Fluids.field_204546_a;
		blockState = blockState.func_206870_a(WATERLOGGED, tran);
		for(Direction direction : p_196258_1_.func_196009_e()) {
			// Vertical look directions are skipped, because FACING is horizontal.
			if(direction.func_176740_k().func_176722_c()) {
				// The banner faces back toward the player, the opposite of the look direction.
				Direction direction1 = direction.func_176734_d();
				blockState = blockState.func_206870_a(FACING, direction1);
				// A facing is accepted only if the lower half can stand here, the position is
				// below the dimension's height limit minus one, and the block above can be
				// replaced by the upper half. For example, with a limit of 256 the lower half must
				// sit at y 254 or lower.
				if (blockState.func_196955_c(level, pos) && pos.func_177956_o()< p_196258_1_.func_195991_k().func_230315_m_().func_241513_m_()-1
						 && p_196258_1_.func_195991_k().func_180495_p(pos.func_177984_a()).func_196953_a(p_196258_1_)
				) return blockState;
			}
		}
		return null;
	}
    @Override
    public BlockState func_196271_a(BlockState p_196271_1_, Direction p_196271_2_, BlockState p_196271_3_, IWorld p_196271_4_, BlockPos p_196271_5_, BlockPos p_196271_6_) {
       // A waterlogged banner schedules a water tick so that the water keeps flowing.
       if (p_196271_1_.func_177229_b(WATERLOGGED)) {
          p_196271_4_.func_205219_F_().func_205360_a(p_196271_5_, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(p_196271_4_));
       }

       DoubleBlockHalf half = p_196271_1_.func_177229_b(HALF);
       // Only the partner's side matters here: the block above for a lower half and the block
       // below for an upper half.
       if (p_196271_2_.func_176740_k()==Direction.Axis.Y && (half == DoubleBlockHalf.LOWER) == (p_196271_2_ == Direction.UP)) {
          // If the partner is still this block with the other half, this half takes the partner's
          // FACING and SMALL so the two stay in sync. Otherwise it turns to air, so breaking one
          // half removes the other.
          return p_196271_3_.func_203425_a(this) && p_196271_3_.func_177229_b(HALF) != half
                ?
                   p_196271_1_.func_206870_a(FACING, p_196271_3_.func_177229_b(FACING)).func_206870_a(
                	    SMALL, p_196271_3_.func_177229_b(SMALL))		
                : Blocks.field_150350_a.func_176223_P();
       } else {
          // A lower half also turns to air when the block beneath it changes and no longer
          // supports it.
          return half == DoubleBlockHalf.LOWER && p_196271_2_ == Direction.DOWN && !p_196271_1_.func_196955_c(p_196271_4_, p_196271_5_)
                ? Blocks.field_150350_a.func_176223_P()
                : super.func_196271_a(p_196271_1_, p_196271_2_, p_196271_3_, p_196271_4_, p_196271_5_, p_196271_6_);
       }
    }
	@Override
    public void func_176208_a(World p_176208_1_, BlockPos p_176208_2_, BlockState p_176208_3_, PlayerEntity p_176208_4_) {
       // Only on the server and for creative players, whose breaking drops nothing.
       if (!p_176208_1_.field_72995_K && p_176208_4_.func_184812_l_()) {
          DoubleBlockHalf half = p_176208_3_.func_177229_b(HALF);
          // Breaking the upper half in creative also clears the lower half directly. Flag 35 sets
          // the block and notifies without dropping items, and event 2001 plays the break
          // particles and sound for that state.
          if (half == DoubleBlockHalf.UPPER) {
             BlockPos blockpos = p_176208_2_.func_177977_b();
             BlockState blockstate = p_176208_1_.func_180495_p(blockpos);
             if (blockstate.func_177230_c() == p_176208_3_.func_177230_c() && blockstate.func_177229_b(HALF) == DoubleBlockHalf.LOWER) {
                p_176208_1_.func_180501_a(blockpos, Blocks.field_150350_a.func_176223_P(), 35);
                p_176208_1_.func_217378_a(p_176208_4_, 2001, blockpos, Block.func_196246_j(blockstate));
             }
          }
       }

       super.func_176208_a(p_176208_1_, p_176208_2_, p_176208_3_, p_176208_4_);
    }
    @Override
    public BlockState func_185499_a(BlockState p_185499_1_, Rotation p_185499_2_) {
       // Rotation only turns FACING; HALF, SMALL and WATERLOGGED are kept.
       return p_185499_1_.func_206870_a(FACING, p_185499_2_.func_185831_a(p_185499_1_.func_177229_b(FACING)));
    }
    @Override
    public BlockState func_185471_a(BlockState p_185471_1_, Mirror p_185471_2_) {
       // Mirroring is expressed as the rotation the mirror applies to the current facing.
       return p_185471_1_.func_185907_a(p_185471_2_.func_185800_a(p_185471_1_.func_177229_b(FACING)));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> p_206840_1_) {
       // Registers the four properties that every state of this block carries.
       p_206840_1_.func_206894_a(FACING).func_206894_a(HALF).func_206894_a(SMALL).func_206894_a(WATERLOGGED);
    }
	@Override
    public FluidState func_204507_t(BlockState p_204507_1_) {
       // A waterlogged state reports still water, so the fluid renders and behaves as a source.
       return p_204507_1_.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(p_204507_1_);
    }
	
   /**
    * Both halves report a tile entity, but placement and interaction use the one in the lower
    * half.
    */
   public boolean hasTileEntity(BlockState state) {
      return true;
   }

   /**
    * Mobs never spawn on the banner.
    */
   public boolean canCreatureSpawn(BlockState state, IBlockReader world, BlockPos pos, EntitySpawnPlacementRegistry.PlacementType type, EntityType<?> entityType) {
      return false;
   }
   public TileEntity createTileEntity(BlockState state, IBlockReader world) {
      return new ProtectionBannerTileEntity();
   }
   public boolean func_181623_g() {
      return true;
   }
   @Override
   public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
      TileEntity tileentity = world.func_175625_s(pos);
      return tileentity instanceof ProtectionBannerTileEntity ? ((ProtectionBannerTileEntity)tileentity).getItem(type) : new ItemStack(this);
   }
//Interaction
   @Override
   public ActionResultType func_225533_a_(BlockState state, World world, BlockPos blockPos, PlayerEntity p_225533_4_, Hand hand, BlockRayTraceResult p_225533_6_) {
	  // Starts as the clicked position and is moved down one block when the upper half is clicked,
	  // so the data is always read from the lower half.
	  BlockPos blockPosBottom = blockPos;
      DoubleBlockHalf half = state.func_177229_b(HALF);
      // Sneaking does nothing further; it returns success on the client and consumes on the
      // server.
      if (p_225533_4_.func_213453_ef()) return ActionResultType.func_233537_a_(world.field_72995_K);
      if (!world.field_72995_K) {
    	  if (half == DoubleBlockHalf.UPPER) {
    		  blockPosBottom = blockPos.func_177977_b();
    	  }
    	  TileEntity tileentity = world.func_175625_s(blockPosBottom);
    	  
    	  // The castle tools need a creative player holding a non-empty stack, clicking a banner
    	  // whose radius equals the SIEGE_MID level.
    	  if (tileentity instanceof ProtectionBannerTileEntity && p_225533_4_.func_184812_l_() && !p_225533_4_.func_184586_b(hand).func_190926_b() && ((ProtectionBannerTileEntity)tileentity).getProtectionRadius() == BannerProtectionLevels.SIEGE_MID.getProtectionRadius()) {
    		  // With this item, and with no siege under way, the tile entity saves the structure
    		  // and reports success or an error. The first successful save also records the
    		  // castle.
    		  if ( p_225533_4_.func_184586_b(hand).func_77973_b() == Items.field_151013_M && !((ProtectionBannerTileEntity)tileentity).isUnderSiege()) {
    			  if (((ProtectionBannerTileEntity)tileentity).saveStruct()) {
    				  p_225533_4_.func_146105_b(new StringTextComponent("сохранено успешно!"), true);
    				  if (!LOTRLevelData.serverInstance().isCastleInited(blockPos)) initCastle((ServerWorld) world, blockPosBottom, (ProtectionBannerTileEntity) tileentity, p_225533_4_);
    			  }
    			  else p_225533_4_.func_146105_b(new StringTextComponent("ошибка записи!"), true);
    			  // FAIL ends the click without opening the banner screen.
    			  return ActionResultType.FAIL;
    		  }
    		  else if ( p_225533_4_.func_184586_b(hand).func_77973_b() == Items.field_151006_E && !((ProtectionBannerTileEntity)tileentity).isUnderSiege()) {
    			  if (((ProtectionBannerTileEntity)tileentity).loadStruct()) p_225533_4_.func_146105_b(new StringTextComponent("вставка проведена успешно!"),true);
    			  else p_225533_4_.func_146105_b(new StringTextComponent("ошибка вставки!"), true);
    			  return ActionResultType.FAIL;
    		  }
    		  else if (p_225533_4_.func_184586_b(hand).func_77973_b() == Items.field_151008_G && p_225533_4_.func_184586_b(hand).func_82837_s() && LOTRLevelData.serverInstance().isCastleInited(blockPos)) {
    			  CastleData castle = LOTRLevelData.serverInstance().getCastleMap().get(new BlockPos(blockPos.func_177958_n(), 0, blockPos.func_177952_p()));
    			  // The stack's display name becomes the castle's shown name.
    			  castle.setNameToShow(p_225533_4_.func_184586_b(hand).func_200301_q().getString());
    			  
    		  }
    		  else if (p_225533_4_.func_184586_b(hand).func_77973_b() == Items.field_221803_eL && LOTRLevelData.serverInstance().isCastleInited(blockPos)) {
    			  LOTRLevelData.serverInstance().getCastleMap().remove(new BlockPos(blockPos.func_177958_n(), 0, blockPos.func_177952_p()));
    			  
    			  // Chunk coordinates come from shifting block coordinates right by 4; for
    			  // example, x = 37 lies in chunk 2. The false argument removes the forced ticket.
    			  ForgeChunkManager.forceChunk((ServerWorld) world, "lotr", blockPosBottom, blockPos.func_177958_n() >> 4,  blockPos.func_177952_p() >> 4, false, true);
    			  p_225533_4_.func_146105_b(new StringTextComponent("данные о крепости удалены"), true);
    		  }
    	  }
    	  
    	  
    	  // Any banner that is protecting, including one just handled by a creative tool that did
    	  // not return FAIL, then tries to open its screen.
    	  if (tileentity instanceof ProtectionBannerTileEntity && ((ProtectionBannerTileEntity)tileentity).isProtecting()) {
	   			// While banner protection is disabled in the server config, the client is sent a
	   			// screen packet built with false, and nothing else happens.
	   			if (!LOTRConfig.SERVER.enableBannerProtection.get()) {
	   				SPacketBannerOpenScreen packet = new SPacketBannerOpenScreen(false);
	   		  		LOTRPacketHandler.sendTo(packet, (ServerPlayerEntity) p_225533_4_);
	   		  		return ActionResultType.func_233537_a_(world.field_72995_K);
	   			}
	   			// The screen with the banner's data opens only if the player holds BANNER
	   			// permission at this position.
	   			if (BannerProtectionManager.getProtectionStatus(world, blockPos, new BannerProtectionManager.SingleProtectionInstance.PlayerProtection(p_225533_4_, BannerPermissions.BANNER), true, "bannerBlocknteract").isAllowed()) {
	            	
		  		   SPacketBannerOpenScreen packet = new SPacketBannerOpenScreen((ProtectionBannerTileEntity) tileentity);
		  		   LOTRPacketHandler.sendTo(packet, (ServerPlayerEntity) p_225533_4_);
		  		   return ActionResultType.func_233537_a_(world.field_72995_K);
	   			}
    	  }
      }
      // A click on the client, or a click the server did not handle, passes through.
      return ActionResultType.PASS;
   }

   //records the castle of a saved structure at the banner's x, 0, z, owned by the player's active great fellowship if any, and keeps the banner's chunk loaded
   private static void initCastle(ServerWorld world, BlockPos blockPos, ProtectionBannerTileEntity banner, PlayerEntity player) {
	   Fellowship greatFs = LOTRLevelData.serverInstance().getData(player).getFellowshipData().getFellowships().stream().filter(fs -> fs.isGreatFs() && !fs.isDisbanded()).findFirst().orElse(null);
	   // The key and stored coordinates come from the tile entity's own position.
	   BlockPos pos = banner.func_174877_v();
	   LOTRLevelData.serverInstance().getCastleMap().put(new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p()), greatFs == null
			   ? new CastleData(CastleData.DEFAULT_CASTLE_NAME, CastleData.DEFAULT_CASTLE_NAME, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), banner.getFactionProtecting())
			   : new CastleData(CastleData.DEFAULT_CASTLE_NAME, CastleData.DEFAULT_CASTLE_NAME, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), banner.getFactionProtecting(), greatFs.getFellowshipId(), greatFs.getFellowshipName()));
	   // The last two arguments add a ticking ticket, which keeps the banner's chunk loaded and
	   // ticking until the castle is removed.
	   ForgeChunkManager.forceChunk(world, "lotr", blockPos, blockPos.func_177958_n() >> 4,  blockPos.func_177952_p() >> 4, true, true);
   }
	/**
	 * Set when the banner shares its space with water.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
	/**
	 * Marks a state as the lower or upper half of the two-block banner.
	 */
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.field_208163_P;
	/**
	 * Copied between the halves, and carried through placement and updates like FACING.
	 */
	public static final BooleanProperty SMALL = BlockStateProperties.field_208195_v;
	/**
	 * Horizontal facing; it selects the hit box and is copied between the halves.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	private static final VoxelShape SHAPE = func_208617_a(0.,0.,0.,16.,16.,16.);
	private final BannerTypes type;
    /**
     * One shape per horizontal direction. FACING is horizontal, so every state finds an entry.
     */
    private static final Map<Direction, VoxelShape> SHAPES = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, func_208617_a(0,0,5,16,16,11),
            Direction.SOUTH, func_208617_a(0,0,5,16,16,11),
            Direction.WEST, func_208617_a(5,0,0,11,16,16),
            Direction.EAST, func_208617_a(5,0,0,11,16,16)
    ));
}
