/*
 * Forge event subscribers that check server-side actions near protection banners and block the
 * ones the banner does not allow. Each handler describes the actor as a protection instance: a
 * player with a permission category, any entity, a specific entity, a launched projectile or
 * unowned TNT. It passes that instance with the position to
 * BannerProtectionManager.getProtectionStatus. A disallowed status cancels the event, denies the
 * spawn, or removes the block from an explosion. Client-side events are skipped throughout. Where
 * cancelling leaves the client with a predicted change, the handler re-sends the real block state.
 */
package lotr.common.event;

import java.util.List;

import lotr.common.bannerprotection.BannerPermissions;
import lotr.common.bannerprotection.BannerProtectionManager;
import lotr.common.bannerprotection.BannerProtectionManager.SingleProtectionInstance;
import lotr.common.bannerprotection.BannerProtectionManager.SingleProtectionInstance.AnyProtection;
import lotr.common.bannerprotection.BannerProtectionManager.SingleProtectionInstance.EntityProtection;
import lotr.common.bannerprotection.BannerProtectionManager.SingleProtectionInstance.LaunchedProtection;
import lotr.common.bannerprotection.BannerProtectionManager.SingleProtectionInstance.PlayerProtection;
import lotr.common.bannerprotection.BannerProtectionManager.SingleProtectionInstance.TNTProtection;
import lotr.common.block.FactionCraftingTableBlock;
import lotr.common.block.GateBlock;
import lotr.common.block.KegBlock;
import lotr.common.block.PlateBlock;
import lotr.common.block.ProtectionBannerBlock;
import lotr.common.block.VesselDrinkBlock;
import lotr.common.entity.npc.NPCEntity;
import lotr.common.item.SiegeMachineItem;

import net.minecraft.block.AbstractButtonBlock;
import net.minecraft.block.AnvilBlock;
import net.minecraft.block.BedBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CakeBlock;
import net.minecraft.block.CampfireBlock;
import net.minecraft.block.CraftingTableBlock;
import net.minecraft.block.DaylightDetectorBlock;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.EnderChestBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.FireBlock;
import net.minecraft.block.JukeboxBlock;
import net.minecraft.block.LecternBlock;
import net.minecraft.block.LeverBlock;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.item.HangingEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.item.minecart.TNTMinecartEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static methods below on the Forge event bus for the mod id "lotr". HIGH priority
 * runs them before normal-priority listeners.
 */
@Mod.EventBusSubscriber(modid = "lotr")
public class BannerEventHandler {
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void handleBannerBlockBreak(BlockEvent.BreakEvent event) {
		if (!event.getWorld().func_201670_d()) {
			if (BannerProtectionManager.getProtectionStatus(event.getWorld(), event.getPos(), new PlayerProtection(event.getPlayer()), true, "handleBannerBlockBreak").isNotAllowed()) {
				event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void handleBannerBucketFill(FillBucketEvent event) {
		World world = event.getWorld();

		// Only ray traces that hit a block are checked. Misses and entity hits pass untouched.
		if (!world.func_201670_d() && event.getTarget().func_216346_c() == RayTraceResult.Type.BLOCK) {
			// The cast relies on the BLOCK type check above.
			BlockPos pos = ((BlockRayTraceResult) event.getTarget()).func_216350_a();

			// Cancelling the event stops the bucket from being filled or emptied at this position.
			if (BannerProtectionManager.getProtectionStatus(world, pos, new PlayerProtection(event.getPlayer()), true, "handleBannerBlucketFill").isNotAllowed()) {
				event.setCanceled(true);

				BlockState state = world.func_180495_p(pos);

				// Resend the block so the client drops any predicted change
				world.func_184138_a(pos, state, state, 0b10);
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void fallOnBlockEvent(BlockEvent.FarmlandTrampleEvent event) {
		// Falls shorter than 0.5 blocks skip the protection lookup and are allowed.
		if (event.getFallDistance() < 0.5D) return;

		if (!event.getWorld().func_201670_d()) {
            // The trampling entity is checked as itself, not as a player with a permission.
            if (BannerProtectionManager.getProtectionStatus(event.getWorld(), event.getPos(), new EntityProtection(event.getEntity()), true, "fallOnBlockEvent").isNotAllowed()) {
				event.setCanceled(true);
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void handleBannerEntitySpawn(LivingSpawnEvent.CheckSpawn event) {
        IWorld world = event.getWorld();
        LivingEntity entity = event.getEntityLiving();

        // Only MobEntity spawns are checked; other living entities spawn freely.
        if (!world.func_201670_d() && entity instanceof MobEntity) {
            if (BannerProtectionManager.getProtectionStatus(world, entity.func_233580_cy_(), new AnyProtection(), false, "handleBannerEntitySpawn").isNotAllowed()) {
                // Spawn checks use a DENY result instead of cancellation, so the mob does not
                // appear. The check uses AnyProtection, which does not depend on which mob it is.
                event.setResult(Event.Result.DENY);
            }
        }
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void handleBannerEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
		World world = event.getWorld();
        Entity entity = event.getTarget();

		// Hanging entities need the player's default permission, while armor stands need
		// CONTAINERS. Interactions with any other entity pass unchecked.
		if (!world.func_201670_d() && entity instanceof HangingEntity) {
			if (BannerProtectionManager.getProtectionStatus(world, entity.func_233580_cy_(), new PlayerProtection(event.getPlayer()), true, "handleBannerEntityInteractHangingEntity").isNotAllowed()) {
				event.setCanceled(true);
			}
		}
		else if (!world.func_201670_d() && entity instanceof ArmorStandEntity) {
            if (BannerProtectionManager.getProtectionStatus(world, entity.func_233580_cy_(), new PlayerProtection(event.getPlayer(), BannerPermissions.CONTAINERS), true, "handleBannerEntityInteractArmorStand").isNotAllowed()) {
				event.setCanceled(true);
			}
		}
	}

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void handleBannerEntityAttacked(AttackEntityEvent event) {
        // The world comes from the attacking player, since the event's entity is the attacker.
        World level = event.getEntity().field_70170_p;
        Entity entity = event.getTarget();

        // Only attacks on hanging entities are checked; hitting mobs or players is never blocked
        // here.
        if (!level.func_201670_d() && (entity instanceof HangingEntity)) {
            if (BannerProtectionManager.getProtectionStatus(level, entity.func_233580_cy_(), new PlayerProtection(event.getPlayer()), true, "handleBannerEntityAttacked").isNotAllowed()) {
                event.setCanceled(true);
            }
        }
    }

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void handleBannerBlockLeftInteract(PlayerInteractEvent.LeftClickBlock event) {
		World world = event.getWorld();

		// Left clicks are checked only when the clicked block is fire, which guards fire from
		// being put out. Other left clicks are left to the break check.
		if (!world.func_201670_d() && world.func_180495_p(event.getPos()).func_177230_c() instanceof FireBlock) {
            if (BannerProtectionManager.getProtectionStatus(world, event.getPos(), new PlayerProtection(event.getPlayer()), false, "handleBannerBlockLeftInteract").isNotAllowed()) {
				event.setCanceled(true);
			}
		}
	}

    @SubscribeEvent(priority = EventPriority.HIGH)
	public static void handleBannerBlockRightInteract(PlayerInteractEvent.RightClickBlock event) {
		if (!event.getWorld().func_201670_d()) {
			World world = event.getWorld();
			BlockState bState = world.func_180495_p(event.getPos());
			Block block = bState.func_177230_c();
			BannerPermissions perm = BannerPermissions.EVERYTHING;

            // Pick a narrower permission by block type, unless sneaking with an item in hand
            if (!event.getPlayer().func_225608_bj_() || event.getPlayer().func_184586_b(event.getHand()).func_190926_b()) {
                // A siege machine item sets CONTAINERS, but any matching block below overrides it.
                // For example, a siege item used on stone needs CONTAINERS, while on a door it
                // needs DOORS.
                if (event.getPlayer().func_184586_b(event.getHand()).func_77973_b() instanceof SiegeMachineItem) {
                    perm = BannerPermissions.CONTAINERS;
                }

                // The branches are tested in order and the first match wins. A crafting table or
                // anvil that also holds an inventory still counts as CRAFTING.
                if (block == Blocks.field_150342_X || block instanceof LecternBlock) {
                    perm = BannerPermissions.KNOWLEDGE;
                }
                else if (block instanceof DoorBlock || block instanceof TrapDoorBlock || block instanceof FenceGateBlock || block instanceof GateBlock) {
                    perm = BannerPermissions.DOORS;
                } else if (block instanceof CraftingTableBlock || block instanceof FactionCraftingTableBlock || block instanceof AnvilBlock) {
                    perm = BannerPermissions.CRAFTING;
                }
                // Kegs and campfires are editable only
                else if (world.func_175625_s(event.getPos()) instanceof IInventory) {
                    if (block instanceof KegBlock || block instanceof CampfireBlock) {
                        perm = BannerPermissions.EDITABLES;
                    } else {
                        perm = BannerPermissions.CONTAINERS;
                    }
                }
                else if (block instanceof EnderChestBlock || block instanceof JukeboxBlock) {
                    perm = BannerPermissions.CONTAINERS;
                } else if (block instanceof PlateBlock || block instanceof CakeBlock || block instanceof VesselDrinkBlock) {
                    perm = BannerPermissions.EDITABLES;
                } else if (block instanceof BedBlock) {
                    perm = BannerPermissions.BEDS;
                } else if (block instanceof AbstractButtonBlock || block instanceof LeverBlock || block instanceof DaylightDetectorBlock) {
                    perm = BannerPermissions.FLICKABLES;
                } else if (block instanceof ProtectionBannerBlock) {
                    perm = BannerPermissions.BANNER;
                }
            }

			// Without a block match the permission stays EVERYTHING, or CONTAINERS when holding a
			// siege item.
			if (BannerProtectionManager.getProtectionStatus(world, event.getPos(), new PlayerProtection(event.getPlayer(), perm), true, "handleBannerBlockRightInteract").isNotAllowed()) {
				event.setCanceled(true);

				// Resend both door halves to the client
				if (block instanceof DoorBlock) {
					// Picks the other half by the clicked half's position: below for UPPER, above
					// otherwise.
					if (bState.func_177229_b(DoorBlock.field_176523_O) == DoubleBlockHalf.UPPER) {
						BlockState belowBlock = world.func_180495_p(event.getPos().func_177977_b());

						// The property checks keep this from writing door properties onto a block
						// that is not a door half.
						if (belowBlock.func_235901_b_(DoorBlock.field_176523_O) && belowBlock.func_235901_b_(DoorBlock.field_176519_b)) {
							// True for open
							world.func_175656_a(event.getPos().func_177977_b(), belowBlock.func_206870_a(DoorBlock.field_176519_b, !bState.func_177229_b(DoorBlock.field_176519_b)));
						}

						// Writing the clicked half back with its current state sends it to the
						// client again.
						world.func_175656_a(event.getPos(), bState);
					} else {
						// Despite the name, this reads the block above the clicked lower half.
						BlockState belowBlock = world.func_180495_p(event.getPos().func_177984_a());

						if (belowBlock.func_235901_b_(DoorBlock.field_176523_O) && belowBlock.func_235901_b_(DoorBlock.field_176519_b)) {
							// True for open
							world.func_175656_a(event.getPos().func_177984_a(), belowBlock.func_206870_a(DoorBlock.field_176519_b, !bState.func_177229_b(DoorBlock.field_176519_b)));
						}

						world.func_175656_a(event.getPos(), bState);
					}
				}
			}
        }
    }

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void handleBannerDetonateEvent(ExplosionEvent.Detonate event) {
		Explosion explosion = event.getExplosion();
		World world = event.getWorld();
		// The exploder is the entity that caused the explosion; explosions without one skip all
		// protection below.
		Entity exploder = event.getExplosion().func_94613_c();

		if (!world.field_72995_K && exploder != null) {
			SingleProtectionInstance protectionInstance = null;

			// NPCs and mobs are checked as any entity, so their explosions are limited in every
			// protected area.
			if (exploder instanceof NPCEntity || exploder instanceof MobEntity) {
				protectionInstance = new AnyProtection();
			} else if (exploder instanceof ProjectileEntity) {
				protectionInstance = new LaunchedProtection((ProjectileEntity) exploder);
			} else if (exploder instanceof TNTEntity) {
				// TNT lit by a player is judged by that player's permissions. TNT lit by a mob, an
				// NPC or another living entity falls back to AnyProtection.
				if (((TNTEntity) exploder).func_94083_c() != null) {
					LivingEntity owner = ((TNTEntity) exploder).func_94083_c();

					if (owner instanceof NPCEntity || owner instanceof MobEntity) {
						protectionInstance = new AnyProtection();
					} else if (owner instanceof PlayerEntity) {
						protectionInstance = new PlayerProtection((PlayerEntity) owner);
					} else {
						protectionInstance = new AnyProtection();
					}
				} else {
					// Unowned TNT gets its own protection instance.
					protectionInstance = new TNTProtection((TNTEntity) exploder);
				}
			}
            else if (exploder instanceof TNTMinecartEntity) {
				protectionInstance = new AnyProtection();
			}

			// Exploders of any other type leave this null, so their explosion keeps its full block
			// list.
			if (protectionInstance != null) {
                saveBlocks(world, explosion.func_180343_e(), protectionInstance);
			}
		}
	}

	private static void saveBlocks(World world, List<BlockPos> blocksToBlow, SingleProtectionInstance instance) {
        // Each position is checked on its own and removed from the explosion's affected list if
        // protected. An explosion on a border therefore destroys only the unprotected side.
        blocksToBlow.removeIf(pos -> BannerProtectionManager.getProtectionStatus(world, pos, instance, true, "handleBannerDetonateEvent").isNotAllowed());
	}
}
