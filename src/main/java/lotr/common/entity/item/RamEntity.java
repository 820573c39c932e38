/*
 * A player-operated siege ram that breaks gate blocks around itself when a sneaking player starts
 * a strike. Interaction starts a timed charge, and the per-tick update counts it down, plays
 * sounds at set ticks, damages gates at tick 17 and then enforces a reload delay. Two synchronized
 * integers, CHARGE_TICKS and RELOAD_TICKS, carry this state; they are saved with the entity and
 * read by the animation handler to choose between the hit, move and idle animations. Gate damage
 * is credited to the player who started the charge and scaled by that player's perks.
 */
package lotr.common.entity.item;

import java.util.ArrayList;
import java.util.List;

import lotr.common.bannerprotection.BannerPermissions;
import lotr.common.bannerprotection.BannerProtectionManager;
import lotr.common.block.GateBlock;
import lotr.common.data.CombatDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.init.LOTREntities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

import org.apache.commons.lang3.ArrayUtils;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class RamEntity extends SiegeMachineEntity implements IAnimatable {

    /**
     * Remaining ticks of the current strike. It is set to 80 when a strike starts and counts down
     * to 0, which then starts the reload.
     */
    public static final DataParameter<Integer> CHARGE_TICKS = EntityDataManager.func_187226_a(RamEntity.class, DataSerializers.field_187192_b);

    /**
     * Ticks left before another strike can start. It counts down to 0 and blocks the charge
     * countdown while above 0; 20 ticks make one second.
     */
    public static final DataParameter<Integer> RELOAD_TICKS = EntityDataManager.func_187226_a(RamEntity.class, DataSerializers.field_187192_b);

    /**
     * The player who started the current charge. It is not written to the compound, so hitGates
     * does nothing until a player starts a new charge.
     */
    private PlayerEntity hitByPlayer;

    public RamEntity(EntityType<RamEntity> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
        this.field_70138_W = 1.1F;
    }

    public RamEntity(World world, BlockPos pos) {
        this(LOTREntities.RAM.get(), world);
        // The ram is placed one block above the given position.
        this.func_70107_b(pos.func_177958_n(), pos.func_177956_o() + 1, pos.func_177952_p());
    }

    public RamEntity(FMLPlayMessages.SpawnEntity spawnEntity, World world) {
        this(LOTREntities.RAM.get(), world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(CHARGE_TICKS, 0);
        // A newly created ram starts with a 100-tick reload rather than being ready at once.
        this.field_70180_af.func_187214_a(RELOAD_TICKS, 100);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        this.field_70180_af.func_187227_b(CHARGE_TICKS, compound.func_74762_e("charge_ticks"));
        this.field_70180_af.func_187227_b(RELOAD_TICKS, compound.func_74762_e("reload_ticks"));
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("charge_ticks", this.field_70180_af.func_187225_a(CHARGE_TICKS));
        compound.func_74768_a("reload_ticks", this.field_70180_af.func_187225_a(RELOAD_TICKS));
    }

    @Override
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        ActionResultType interact = super.func_184230_a(player, hand);
        if (interact == ActionResultType.PASS) {
            // Only sneaking players can repair the ram or start a strike. Any other interaction
            // only returns the parent's result.
            if (player.func_213453_ef()) {
                // A player holding that item who has perk 173 spends one of the item to call
                // func_70691_i with 10. This happens whatever the charge or reload state, and no
                // strike starts.
                if (player.func_184614_ca().func_77973_b() == Items.field_151042_j && ArrayUtils.contains(LOTRLevelData.getSidedData(player).getCombatData().getPerkIds(), 173)) {
                    this.func_70691_i(10);
                    player.func_184614_ca().func_190918_g(1);
                    this.func_184185_a(SoundEvents.field_226143_fP_, 1, 0.75F);
                } else {
                    // A strike starts only when neither a reload nor another charge is running, so
                    // repeated clicks cannot restart a charge that is already underway.
                    if (this.field_70180_af.func_187225_a(RELOAD_TICKS) <= 0 && this.field_70180_af.func_187225_a(CHARGE_TICKS) <= 0) {
                        this.field_70180_af.func_187227_b(CHARGE_TICKS, 80);
                        this.hitByPlayer = player;
                    } else {
                        // Ticks are converted to seconds at 0.05 each. For example, 100 ticks show
                        // "5.00". While a charge runs with no reload left, this shows "0.00".
                        player.func_146105_b(new TranslationTextComponent("entity.ram.reload", String.format("%.2f", this.field_70180_af.func_187225_a(RELOAD_TICKS) * 0.05F)), true);
                    }
                }
            }
        }
        return interact;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The reload has priority. The charge only advances once RELOAD_TICKS reaches 0, so the
        // two countdowns never run in the same tick.
        if (this.field_70180_af.func_187225_a(RELOAD_TICKS) > 0) {
            this.field_70180_af.func_187227_b(RELOAD_TICKS, this.field_70180_af.func_187225_a(RELOAD_TICKS) - 1);
        } else if (this.field_70180_af.func_187225_a(CHARGE_TICKS) > 0) {
            this.field_70180_af.func_187227_b(CHARGE_TICKS, this.field_70180_af.func_187225_a(CHARGE_TICKS) - 1);
            // The first decrement takes 80 to 79, so a sound plays on the first charge tick and
            // again at 55.
            if (this.field_70180_af.func_187225_a(CHARGE_TICKS) == 79 || this.field_70180_af.func_187225_a(CHARGE_TICKS) == 55) {
                this.func_184185_a(SoundEvents.field_219611_bC, 2.0F, 0.5F);
            }
            // The impact happens 63 ticks after the strike starts, when 80 has been counted down
            // to 17.
            if (this.field_70180_af.func_187225_a(CHARGE_TICKS) == 17) {
                this.func_184185_a(SoundEvents.field_187928_hb, 2.0F, 0.5F);
                this.hitGates();
            }
            if (this.field_70180_af.func_187225_a(CHARGE_TICKS) <= 0) {
                // After the last charge tick a 300-tick reload begins, which is 15 seconds before
                // the next strike.
                this.field_70180_af.func_187227_b(RELOAD_TICKS, 300);
            }
        }
    }

    private void hitGates() {
        if (this.hitByPlayer != null) {
            List<BlockPos> positionsToBreak = new ArrayList<>();
            // The scan covers a 3 by 3 column three blocks tall: x and z run from -1 to 1 and y
            // from 0 to 2, relative to the ram's block. That gives 27 positions, of which only
            // gate blocks are kept.
            for (int dx = -1; dx < 2; dx++) {
                for (int dy = 0; dy < 3; dy++) {
                    for (int dz = -1; dz < 2; dz++) {
                        BlockPos posToBreak = this.func_233580_cy_().func_177982_a(dx, dy, dz);
                        if (this.field_70170_p.func_180495_p(posToBreak).func_177230_c() instanceof GateBlock) {
                            positionsToBreak.add(posToBreak);
                        }
                    }
                }
            }
            CombatDataModule combatData = LOTRLevelData.getSidedData(this.hitByPlayer).getCombatData();
            // Perk 172 counts only together with perk 170. With both, the damage is 60 × 1.2 = 72;
            // with 170 alone it is 60 × 1.1 = 66; otherwise it is 60.
            float engineeringBonus = ArrayUtils.contains(combatData.getPerkIds(), 170) ? ArrayUtils.contains(combatData.getPerkIds(), 172) ? 1.2F : 1.1F : 1.0F;
            // Damage is attempted under the starting player's banner permission for containers.
            // The ram's own coordinates are passed as the origin of the strike.
            BannerProtectionManager.tryDamageBlocks(this.field_70170_p, this.func_233580_cy_().func_177958_n(), this.func_233580_cy_().func_177956_o(), this.func_233580_cy_().func_177952_p(), positionsToBreak, (int) (60 * engineeringBonus), new BannerProtectionManager.SingleProtectionInstance.PlayerProtection(this.hitByPlayer, BannerPermissions.CONTAINERS));
        }
    }

    /**
     * Created in the field initializer with this, so it exists before any controller is
     * registered.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public void registerControllers(AnimationData data) {
        // A single controller with a 4-tick transition, driven by animationHandler.
        data.addAnimationController(new AnimationController(this, "controller", 4, this::animationHandler));
    }

    private <E extends IAnimatable> PlayState animationHandler(AnimationEvent<E> event) {
        try {
            if (this.field_70180_af.func_187225_a(CHARGE_TICKS) > 0) {
                // At the charge values 80 and 79, the controller is reset so that the play-once
                // hit animation replays from the start for each new strike.
                if (this.field_70180_af.func_187225_a(CHARGE_TICKS) >= 79) {
                    event.getController().markNeedsReload();
                }
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.ram.hit", ILoopType.EDefaultLoopTypes.PLAY_ONCE));
                return PlayState.CONTINUE;
            } else {
                // With passengers, the move animation loops while moving. Standing still resets
                // the controller and stops it.
                if (this.func_184188_bt().size() > 0) {
                    if (event.isMoving()) {
                        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.ram.move_forward", ILoopType.EDefaultLoopTypes.LOOP));
                        return PlayState.CONTINUE;
                    } else {
                        event.getController().markNeedsReload();
                        return PlayState.STOP;
                    }
                } else {
                    // Without passengers, a leftover move animation is reset and stopped. Any
                    // other animation is left to continue.
                    if (event.getController().getCurrentAnimation().animationName.equals("animation.ram.move_forward")) {
                        event.getController().markNeedsReload();
                        return PlayState.STOP;
                    }
                }
                return PlayState.CONTINUE;
            }
        } catch (Exception e) {
            return PlayState.CONTINUE;
        }
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public IPacket<?> func_213297_N() {
        // The Forge spawning packet is built on the server. On the client it is handled through
        // the FMLPlayMessages.SpawnEntity constructor.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
