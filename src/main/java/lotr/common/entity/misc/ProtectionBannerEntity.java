/*
 * An invisible, immovable, invulnerable marker entity that stands in for a protection banner block
 * and publishes the area that banner protects. On each server tick it looks up the
 * ProtectionBannerTileEntity at its own block position. If that banner matches, it copies the
 * banner's radius and placing player into synced data parameters and keeps a reference to it. If
 * the tile is missing, is not the active half, or records a different entity UUID, the entity
 * flags itself and removes itself on the following server tick. Other code reads isValid and
 * getProtectionArea to apply the protection.
 */
package lotr.common.entity.misc;

import java.util.Optional;
import java.util.UUID;

import lotr.common.bannerprotection.BannerProtectionLevels;
import lotr.common.init.LOTREntities;
import lotr.common.tileentity.ProtectionBannerTileEntity;
import lotr.common.util.AxisAlignedBBUtils;

import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class ProtectionBannerEntity extends Entity
{
	/**
	 * Synced integer holding the protection radius. It starts at 0, which isValid treats as
	 * unlinked, and it is the only value written to NBT.
	 */
	private static final DataParameter<Integer> SPAWNER_BOUNDS = EntityDataManager.func_187226_a(ProtectionBannerEntity.class, DataSerializers.field_187192_b);
    /**
     * Synced UUID of the player who placed the banner. It stays empty until the first successful
     * link and is not saved to NBT, so after a reload it is filled again from the tile entity.
     */
    private static final DataParameter<Optional<UUID>> OWNER = EntityDataManager.func_187226_a(ProtectionBannerEntity.class, DataSerializers.field_187203_m);

	/**
	 * Set when the link check fails. Removal then happens on the next server tick, and the flag
	 * also stops the removal sound from playing.
	 */
	private boolean queueToRemove = false;
	/**
	 * The last banner tile confirmed to match this entity. It is only ever assigned, never
	 * cleared, which is why isValid also checks queueToRemove.
	 */
	private ProtectionBannerTileEntity connectedTileEntity;
	
	public ProtectionBannerEntity(EntityType<? extends ProtectionBannerEntity> type, World level) {
		super(type, level);
		this.field_70158_ak = true;
	}
	
	public ProtectionBannerEntity(World level) {
		this(LOTREntities.BANNER_HOLDER.get(), level);
	}
	
	@Override
	@OnlyIn(value = Dist.CLIENT)
	public boolean func_145770_h(double x, double y, double z) {
		return true;
	} 
    
	/**
	 * super is not called, so the inherited per-tick behaviour is skipped entirely. The overrides
	 * below are reapplied on both sides before the server-only link check.
	 */
	@Override
    public void func_70071_h_() {
		this.field_70145_X = true;
        this.field_70145_X = false;
        this.func_189654_d(true);
        this.func_213317_d(Vector3d.field_186680_a);
        this.func_184224_h(true);
        
        // Removal is split over two ticks: a failed check only sets queueToRemove, and the next
        // tick removes the entity.
        if (!this.field_70170_p.func_201670_d()) {
            if (queueToRemove) {
            	this.func_70106_y();
            }
            else {
            	TileEntity tileentity = this.field_70170_p.func_175625_s(this.func_233580_cy_());
                if (tileentity instanceof ProtectionBannerTileEntity) {
                    ProtectionBannerTileEntity banner = (ProtectionBannerTileEntity) tileentity;
                    
                    // The banner must be the active half and must name this exact entity UUID. A
                    // second marker at the same position fails the UUID test and is removed.
                    if (banner.isActiveHalf() && this.func_110124_au().equals(banner.getEntityID())) {
                    	// Radius and owner are refreshed on every tick, so changes on the tile
                    	// reach clients through the synced parameters.
                    	this.setProtectionRange(banner.getProtectionRadius());
                    	this.setProtectionOwner(banner.getPlacedPlayerUUID());
                    	
                    	this.connectedTileEntity = banner;
                    }
                    else {
                    	this.queueToRemove = true;
                    }
                }
                else {
                	this.queueToRemove = true;
                }
            }
        }
    }
	
    public ProtectionBannerTileEntity getConnectedTileEntity() {
    	return connectedTileEntity;
    }
	
    /**
     * True only when a banner has been linked at least once, no removal is pending and the radius
     * is positive. A fresh entity is invalid until its first server tick links it, because the
     * radius defaults to 0.
     */
    public boolean isValid() {
    	return connectedTileEntity != null && !queueToRemove && getProtectionRange() > 0;
    }
    
    /**
     * The box comes from makeCroppedBB at the entity's x, the bottom of its bounding box and its
     * z. It is then grown on every side by the radius minus 0.01, so a radius of 5 grows it by
     * 4.99.
     */
    public AxisAlignedBB getProtectionArea() {
		AxisAlignedBB axisAlignedBB = AxisAlignedBBUtils.makeCroppedBB(this.func_226277_ct_(), this.func_174813_aQ().field_72338_b, this.func_226281_cx_()).func_186662_g(this.getProtectionRange() - 0.01d);
		// Radius 3 and the SIEGE_MID radius are shifted up by the radius minus 2, for example 1
		// block for radius 3.
		if (this.getProtectionRange() == 3 || this.getProtectionRange() == BannerProtectionLevels.SIEGE_MID.getProtectionRadius()) {
			axisAlignedBB = axisAlignedBB.func_72317_d(0, this.getProtectionRange() - 2, 0);
		}
		// Radii above 9, other than SIEGE_MID, are stretched 255 blocks up and 255 blocks down to
		// cover the column. Radius 9 is not stretched; radius 10 is, unless it equals the
		// SIEGE_MID radius.
		if (this.getProtectionRange() > 9 && this.getProtectionRange() != BannerProtectionLevels.SIEGE_MID.getProtectionRadius()) {
			axisAlignedBB = axisAlignedBB.func_72321_a(0, 255, 0).func_72321_a(0, -255, 0);
		}
		
		// SIEGE_MID gets a further 37-block vertical adjustment after its upward shift.
		if (this.getProtectionRange() == BannerProtectionLevels.SIEGE_MID.getProtectionRadius()) {
			axisAlignedBB = axisAlignedBB.func_191195_a(0, 37, 0);
		}
		return axisAlignedBB;
    }
    

    @Override
    protected void func_70037_a(CompoundNBT compound) {
    	if (compound.func_74764_b("protectionRange")) {
    		this.setProtectionRange(compound.func_74762_e("protectionRange"));
    	}
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
    	// A zero radius is not written, and it loads back as the default 0 anyway.
    	if (this.getProtectionRange() > 0) {
    		compound.func_74768_a("protectionRange", this.getProtectionRange());
    	}
    }
	
    public int getProtectionRange() {
    	return this.func_184212_Q().func_187225_a(SPAWNER_BOUNDS);
    }
	
    public void setProtectionRange(int range) {
    	this.func_184212_Q().func_187227_b(SPAWNER_BOUNDS, range);
    }
	
    public UUID getProtectionOwner() {
    	// An unset owner reads as Util.field_240973_b_ rather than null, so callers can compare
    	// UUIDs without a null check.
    	return this.func_184212_Q().func_187225_a(OWNER).orElse(Util.field_240973_b_);
    }
	
    public void setProtectionOwner(UUID owner) {
    	// A null owner is ignored, which leaves any previously synced owner in place.
    	if (owner != null) this.func_184212_Q().func_187227_b(OWNER, Optional.of(owner));
    }

	@Override
	public ActionResultType func_184230_a(PlayerEntity player, Hand hand)
	{
		// Every interaction is reported through func_233537_a_ for the calling side and has no
		// other effect.
		return ActionResultType.func_233537_a_(this.field_70170_p.field_72995_K);
	}

    @Override
    public ItemStack getPickedResult(RayTraceResult target) {
        // Picking this entity yields the empty stack, so it gives no item.
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_82142_c(boolean invisible) {
    	// Only the server may change the invisibility flag; client-side calls are dropped.
    	if (!this.field_70170_p.func_201670_d()) super.func_82142_c(invisible);
    }
 
    @Override
    public boolean func_82150_aj() {
        // Reported as invisible regardless of the stored flag.
        return true;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public boolean func_98034_c(PlayerEntity player) {
        // Hidden from a player only when both checks on that player are false, so a player passing
        // either check can see the marker.
        return !player.func_175149_v() && !player.func_184812_l_();
    }
    
    @Override
    public void func_174812_G() {
    }
    
    @Override
    public void func_70106_y() {
    	// The sound plays only when removal did not come from a failed link check. Its pitch is
    	// 0.4 divided by a value in [0.8, 1.2), so it lies in (0.333, 0.5]; a random value of 0.5
    	// gives 0.4 / 1.0 = 0.4.
    	if (!queueToRemove) this.field_70170_p.func_184148_a((PlayerEntity)null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187561_bM, SoundCategory.NEUTRAL, 0.5F, 0.4F / (this.field_70146_Z.nextFloat() * 0.4F + 0.8F));
        super.func_70106_y();
    }
    
    @Override
    protected void func_70088_a() {
        // Defaults are radius 0 and no owner, which is the state isValid rejects.
        this.func_184212_Q().func_187214_a(SPAWNER_BOUNDS, 0);
        this.func_184212_Q().func_187214_a(OWNER, Optional.empty());
    }

    @Override
    public boolean func_184222_aU() {
        return false;
    }
    
    @Override
    public boolean func_145773_az() {
        return true;
    }
    
    @Override
    public boolean func_180427_aV() {
        return true;
    }
    
    @Override
    public boolean func_230279_az_() {
        return true;
    }
    
    @Override
    public boolean func_70027_ad() {
    	return false;
    }
    
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
    	// Rejects every damage source.
    	return false;
    }
    
    @Override
    public boolean func_70067_L() {
        return false;
    }
    
    @Override
    public boolean func_70104_M() {
        return false;
    }
    
    @Override
    public boolean func_241845_aY() {
        return false;
    }
    
    @Override
    protected boolean func_184228_n(Entity entityIn) {
        return false;
    }
    
	@Override
	public boolean func_190530_aW() {
		return true;
	}
	
    @Override
    public PushReaction func_184192_z() {
        // Pushes are ignored, so the marker stays at the banner's position.
        return PushReaction.IGNORE;
    }
    
    @Override
    public IPacket<?> func_213297_N()
    {
        // Uses the Forge spawn packet so the client can construct this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
