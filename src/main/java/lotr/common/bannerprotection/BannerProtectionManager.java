/*
 * Decides whether an action at a position is blocked by nearby protection banners, and applies
 * siege damage to blocks near a banner under siege. Callers wrap the acting player, entity,
 * projectile or TNT in a SingleProtectionInstance, whose isProtected decides per banner and may
 * message the player. getProtectionStatus gathers valid banner entities in a scan box around the
 * position and checks each one whose protection area overlaps the disputed box. The first banner
 * that denies decides the result. Siege-protecting banners apply their own inner and outer zone
 * rules first. tryDamageBlocks and canTeleportIn reuse the same banner scan.
 */
package lotr.common.bannerprotection;

import java.util.List;
import java.util.stream.Collectors;

import lotr.common.LOTRLog;
import lotr.common.config.LOTRConfig;
import lotr.common.data.AlignmentDataModule;
import lotr.common.data.CastleData;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.misc.ProtectionBannerEntity;
import lotr.common.entity.npc.data.NPCEntitySettingsManager;
import lotr.common.fellowship.Fellowship;
import lotr.common.tileentity.ProtectionBannerTileEntity;
import lotr.common.util.AxisAlignedBBUtils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.util.FakePlayer;

public class BannerProtectionManager {

	public static AccessType getProtectionStatus(IWorld iWorld, BlockPos pos, SingleProtectionInstance protInstance, boolean doLog, String source) {
		return getProtectionStatus(iWorld, MathHelper.func_76141_d(pos.func_177958_n()), MathHelper.func_76141_d(pos.func_177956_o()), MathHelper.func_76141_d(pos.func_177952_p()), protInstance, doLog, source);
	}

	/**
	 * When the server config turns banner protection off, every query returns ALLOWED without
	 * scanning for banners.
	 */
	public static AccessType getProtectionStatus(IWorld iWorld, int pX, int pY, int pZ, SingleProtectionInstance protInstance, boolean doLog, String source) {
		if(!(Boolean)LOTRConfig.SERVER.enableBannerProtection.get()) {
			return AccessType.ALLOWED;
		}
		AccessType result = getActualProtectionStatus(iWorld, pX, pY, pZ, protInstance);
		return result;
	}
	
	/**
	 * Returns NOBANNER when no banner is in scan range, DENIED from the first banner that blocks
	 * the action, and ALLOWED otherwise. Banners are checked in the order the world query returns
	 * them.
	 */
	private static AccessType getActualProtectionStatus(IWorld iWorld, int pX, int pY, int pZ, SingleProtectionInstance protInstance) {
		List<ProtectionBannerEntity> bannersInArea = getBannersNearby(iWorld, pX, pY,pZ,protInstance);
		if(bannersInArea.isEmpty()) {
			return AccessType.NOBANNER;
		}

		// The disputed box starts as a cropped box around the position and grows by
		// extraDisputedArea. A banner only counts when its protection area intersects this box.
		AxisAlignedBB disputedArea = AxisAlignedBBUtils.makeCroppedBB(pX, pY, pZ);
		if(protInstance.extraDisputedArea > 0) {
			disputedArea = disputedArea.func_186662_g(protInstance.extraDisputedArea);
		}
		
		// Banners with a protection range of zero or below are ignored even when they sit inside
		// the scan box.
		for(ProtectionBannerEntity banner : bannersInArea) {
			if(banner.getProtectionRange() > 0 && banner.getProtectionArea().func_72326_a(disputedArea)) {
				if(banner.getConnectedTileEntity().isSiegeProtecting()) {
					// dx and dz are absolute horizontal offsets, but dy is signed, so positions
					// below the banner are told apart from those above it. A banner at y 64 and a
					// position at y 100 give dy 36, inside the 0 to 56 band. A position at y 60
					// gives dy -4, outside it.
					int dx = Math.abs(banner.func_233580_cy_().func_177958_n() - pX);
					int dy = pY - banner.func_233580_cy_().func_177956_o();
					int dz = Math.abs(banner.func_233580_cy_().func_177952_p() - pZ);
					// Inner siege zone: the position lies within the SIEGE_MID radius horizontally
					// and up to 56 above the banner. Any non-player entity is denied there
					// outright. Players and other actors fall back to the instance's isProtected
					// check.
					if(banner.getProtectionRange() == BannerProtectionLevels.SIEGE_MID.getProtectionRadius() && dx <= BannerProtectionLevels.SIEGE_MID.getProtectionRadius() && dy >= 0 && dy <= 56 && dz <= BannerProtectionLevels.SIEGE_MID.getProtectionRadius()) {
						boolean denyEdits = (protInstance instanceof SingleProtectionInstance.EntityProtection && !(((SingleProtectionInstance.EntityProtection) protInstance).offendingEntity instanceof PlayerEntity)) || protInstance.isProtected(banner.getConnectedTileEntity());
						if(denyEdits) {
							return AccessType.DENIED;
						}
					} else if(banner.getProtectionRange() == BannerProtectionLevels.SIEGE_OUTER.getProtectionRadius() && (dx > BannerProtectionLevels.SIEGE_MID.getProtectionRadius() || dy < 0 || dy > 56 || dz > BannerProtectionLevels.SIEGE_MID.getProtectionRadius())) {
						if(protInstance instanceof SingleProtectionInstance.PlayerProtection && ((SingleProtectionInstance.PlayerProtection) protInstance).queryingPermission == BannerPermissions.CONTAINERS) {
							return AccessType.ALLOWED;
						} else {
							return (protInstance instanceof SingleProtectionInstance.PlayerProtection && ((SingleProtectionInstance.PlayerProtection) protInstance).offendingPlayer.func_184812_l_()) ? AccessType.ALLOWED : AccessType.DENIED;
						}
					}
				} else {
					// A banner that is not siege-protecting leaves the decision to the instance's
					// isProtected.
					boolean denyEdits = protInstance.isProtected(banner.getConnectedTileEntity());
					if(denyEdits) {
						return AccessType.DENIED;
					}
				}
			}
		}
		return AccessType.ALLOWED;
	}
	
	/**
	 * Teleporting in is refused when any valid banner in scan range has exactly the DUNGEON
	 * protection radius. Other banner kinds never block it.
	 */
	public static boolean canTeleportIn(PlayerEntity player, IWorld iWorld) {
		List<ProtectionBannerEntity> bannersNearby = getBannersNearby(iWorld, player.func_226277_ct_(),player.func_226278_cu_(),player.func_226281_cx_(), new SingleProtectionInstance.PlayerProtection(player));
		if(bannersNearby.isEmpty()) {
			return true;
		} else {
			return bannersNearby.stream().noneMatch(b -> b != null && b.getProtectionRange() == BannerProtectionLevels.DUNGEON.getProtectionRadius());
		}
	}

	private static List<ProtectionBannerEntity> getBannersNearby(IWorld iWorld, double pX, double pY, double pZ, SingleProtectionInstance protInstance) {
		// The scan box reaches 112 blocks past the cropped box in every direction, plus
		// extraScanArea when that is positive.
		AxisAlignedBB bannerScan = AxisAlignedBBUtils.makeCroppedBB(pX, pY, pZ).func_186662_g(112D);
		if(protInstance.extraScanArea > 0) {
			bannerScan = bannerScan.func_186662_g(protInstance.extraScanArea);
		}
		// Only banner entities passing isValid are returned.
		return iWorld.func_175647_a(ProtectionBannerEntity.class, bannerScan, ProtectionBannerEntity::isValid);
	}
	
	/**
	 * Returns the first banner in scan range that is under siege and uses the SIEGE_MID range, or
	 * null when none is found.
	 */
	public static ProtectionBannerEntity getSiegeZone(IWorld iWorld, int pX, int pY, int pZ, SingleProtectionInstance protInstance) {
		List<ProtectionBannerEntity> siegeZones = getBannersNearby(iWorld, pX,pY,pZ, protInstance).stream()
				.filter(pb -> pb.getConnectedTileEntity().isUnderSiege() && pb.getProtectionRange() == BannerProtectionLevels.SIEGE_MID.getProtectionRadius())
				.collect(Collectors.toList());
		if(siegeZones.isEmpty()) {
			return null;
		}
		return siegeZones.get(0);
	}
	
	/**
	 * Adds strength to a per-position damage counter kept in the siege banner's tile entity.
	 * Nothing happens when there is no siege zone nearby. The damaged-block state is synced to the
	 * world after each call, even if no position qualified.
	 */
	public static void tryDamageBlocks(IWorld world, int pX, int pY, int pZ, List<BlockPos> positionsToDamage, int strength, SingleProtectionInstance protInstance) {
		ProtectionBannerEntity siegeZone = getSiegeZone(world, pX, pY, pZ, protInstance);
		if(siegeZone == null) return;
		ProtectionBannerTileEntity bannerTileEntity = siegeZone.getConnectedTileEntity();
		positionsToDamage.forEach(posToDestroy -> {
			int dx = Math.abs(siegeZone.getConnectedTileEntity().func_174877_v().func_177958_n() - posToDestroy.func_177958_n());
			int dy = posToDestroy.func_177956_o() - siegeZone.getConnectedTileEntity().func_174877_v().func_177956_o();
			int dz = Math.abs(siegeZone.getConnectedTileEntity().func_174877_v().func_177952_p() - posToDestroy.func_177952_p());
			// Only blocks more than 4 blocks from the banner on some axis take damage, so the
			// banner's immediate surroundings are spared unless every axis offset is 4 or less.
			// Blocks outside the inner siege zone, including those below the banner, are never damaged.
			if((dx > 4 || dy > 4 || dz > 4)
					&& dx <= BannerProtectionLevels.SIEGE_MID.getProtectionRadius() && dy >= 0 && dy <= 56
					&& dz <= BannerProtectionLevels.SIEGE_MID.getProtectionRadius()) {
				// Counters accumulate across calls. With strength 300, a block goes 300, 600, 900,
				// then reaches 1200, at which point it is broken without keeping a counter. The
				// removal keeps the map holding only partly damaged blocks.
				if(bannerTileEntity.blockDamageMap.containsKey(posToDestroy)) {
					int damage = bannerTileEntity.blockDamageMap.get(posToDestroy) + strength;
					if(damage >= 1000) {
						world.func_175655_b(posToDestroy, false);
						bannerTileEntity.blockDamageMap.remove(posToDestroy);
					} else {
						bannerTileEntity.blockDamageMap.put(posToDestroy, damage);
					}
				} else {
					bannerTileEntity.blockDamageMap.put(posToDestroy, strength);
				}
			}
		});
		bannerTileEntity.syncDamagedBlocks(world);
	}
	
	/**
	 * NOBANNER counts as allowed like ALLOWED. It still lets callers tell "no banner at all" apart
	 * from "a banner permits this".
	 */
	public enum AccessType {
		ALLOWED(true),
		DENIED(false),
		NOBANNER(true);
		
		private final boolean isAllowed;
		AccessType(boolean allowed) {
			this.isAllowed = allowed;
		}
		
		public boolean isAllowed() {
			return isAllowed;
		}
		
		public boolean isNotAllowed() {
			return !isAllowed;
		}
	}
	
	/**
	 * Describes who or what is acting. isProtected returns true when the given banner should block
	 * that actor. The extra areas widen the banner scan box and the disputed box.
	 */
	public static abstract class SingleProtectionInstance {
		protected int extraScanArea  = 0;
		protected int extraDisputedArea = 0;
		
		public SingleProtectionInstance() {}
		
		public void setExtraScanArea(int extraScanArea) {
			this.extraScanArea = extraScanArea;
		}
		public void setExtraDisputedArea(int extraDisputedArea) {
			this.extraDisputedArea = extraDisputedArea;
		}

		public abstract boolean isProtected(ProtectionBannerTileEntity bannerInstance);
		@Override
		public String toString() {
			return this.getStringData();
		}
		public abstract String getStringData();


		/**
		 * Treats every banner as protecting, whatever the actor.
		 */
		public static class AnyProtection extends SingleProtectionInstance {
			public AnyProtection() {
				super();
			}
			@Override
			public boolean isProtected(ProtectionBannerTileEntity bannerInstance) {
				return true;
			}

			@Override
			public String getStringData() {
				return "AnyProtection"; 
			}
		}
		
		public static class LaunchedProtection extends SingleProtectionInstance {
			final ProjectileEntity offendingEntity;

			public LaunchedProtection(ProjectileEntity offendingEntity) {
				super();
				this.offendingEntity = offendingEntity;
			}

			@Override
			public boolean isProtected(ProtectionBannerTileEntity bannerInstance) {
				// Judges the projectile by its shooter. A missing shooter is always protected
				// against. A player shooter is checked as a player, a living shooter by faction,
				// and any other shooter is not protected against.
				Entity offender = offendingEntity.func_234616_v_();
				if(offender == null) return true;
				if(offender instanceof PlayerEntity) {
					return new PlayerProtection((PlayerEntity)offender).isProtected(bannerInstance);
				}
				return (offender instanceof LivingEntity) ? new EntityProtection(offender).isProtected(bannerInstance) : false;
			}

			@Override
			public String getStringData() {
				return "EntityProtection:Type_" + offendingEntity.func_200600_R().func_210760_d() + (offendingEntity.func_234616_v_() != null ? ":OwnerType_" + offendingEntity.func_234616_v_().func_200600_R().func_210760_d() : "");
			}
		}
		
		public static class TNTProtection extends SingleProtectionInstance {
			final TNTEntity offendingEntity;

			public TNTProtection(TNTEntity offendingEntity) {
				super();
				this.offendingEntity = offendingEntity;
			}

			@Override
			public boolean isProtected(ProtectionBannerTileEntity bannerInstance) {
				// Judges the TNT by the entity returned from func_94083_c. When that is null, the
				// banner always protects, and players go through the player rules.
				LivingEntity offender = offendingEntity.func_94083_c();
				if(offender == null) return true;
				if(offender instanceof PlayerEntity) {
					return new PlayerProtection((PlayerEntity)offender).isProtected(bannerInstance);
				}
				return (offender instanceof LivingEntity) ? new EntityProtection(offender).isProtected(bannerInstance) : false;
			}

			@Override
			public String getStringData() {
				return "TNTProtection:UUID" + offendingEntity.func_189512_bd() + ":Loc_" + offendingEntity.func_233580_cy_().toString();
			}
		}
		
		public static class EntityProtection extends SingleProtectionInstance {
			final Entity offendingEntity;

			public EntityProtection(Entity offendingEntity) {
				super();
				this.offendingEntity = offendingEntity;
			}

			/**
			 * Players are redirected to the player rules. Any other entity is blocked only when
			 * the banner's faction resolves and has a bad relation with the entity type's faction.
			 * An unresolvable faction is logged and does not protect.
			 */
			@Override
			public boolean isProtected(ProtectionBannerTileEntity bannerInstance) {
				if(offendingEntity instanceof PlayerEntity) {
					return new PlayerProtection((PlayerEntity)offendingEntity).isProtected(bannerInstance);
				}
				if(bannerInstance.getFactionProtecting().resolveFaction(bannerInstance.func_145831_w()).isPresent()) {
					if(bannerInstance.getFactionProtecting().resolveFaction(bannerInstance.func_145831_w()).get().isBadRelation(NPCEntitySettingsManager.getEntityTypeFaction(offendingEntity))) {
						return true;
					}
				} else {
					LOTRLog.error("Banner tried resolving a faction that does not exist! " + bannerInstance.getFactionProtecting().getNameString());
				}
				return false;
			}

			@Override
			public String getStringData() {
				return "EntityProtection:UUID" + offendingEntity.func_189512_bd() + ":Type_" + offendingEntity.func_200600_R().func_210760_d();
			}
		}

		/**
		 * queryingPermission names the kind of action being checked. The one-argument constructor
		 * uses EVERYTHING.
		 */
		public static class PlayerProtection extends SingleProtectionInstance {
			private final PlayerEntity offendingPlayer;
			private BannerPermissions queryingPermission;

			public PlayerProtection(PlayerEntity offendingPlayer) {
				super();
				this.queryingPermission = BannerPermissions.EVERYTHING;
				this.offendingPlayer = offendingPlayer;
			}

			public PlayerProtection(PlayerEntity offendingPlayer, BannerPermissions queryingPermission) {
				this(offendingPlayer);
				this.queryingPermission = queryingPermission;
			}
			
			@Override
			public boolean isProtected(ProtectionBannerTileEntity bannerInstance) {
				// A null player, or one whose field_75098_d flag is set, is never blocked.
				if(offendingPlayer == null || offendingPlayer.field_71075_bZ.field_75098_d) {
					return false;
				}
				AlignmentDataModule alignmentData = LOTRLevelData.serverInstance().getData(offendingPlayer).getAlignmentData();
				// Faction banner: alignment at or above the banner's level lets non-owners
				// through, except for the BANNER permission. Blocked players receive a message
				// with the faction name, or UNKNOWN when it cannot be resolved.
				if(bannerInstance.isFactionProtecting()) {
					//Region banner
					if(offendingPlayer.func_110124_au().equals(bannerInstance.getPlacedPlayerUUID()) || bannerInstance.hasDefaultPerm(queryingPermission)) {
						//Owner or default permission, no protection
						return false;
					} else {
						float alignment = alignmentData.getAlignment(bannerInstance.getFactionProtecting());
						if(alignment < bannerInstance.getAlignmentLevel() || queryingPermission == BannerPermissions.BANNER) {
							//Non-owner without enough alignment, blocked
							if(bannerInstance.getFactionProtecting().resolveFaction(bannerInstance.func_145831_w()).isPresent()) {
								tellPlayerYSNP(bannerInstance.getFactionProtecting().resolveFaction(bannerInstance.func_145831_w()).get().getColoredDisplayName());
							} else {
								tellPlayerYSNP(new StringTextComponent("UNKNOWN"));
							}
							return true;
						}
					}
				} else {
					// Siege banner rules: the placer always passes and BANNER is always blocked.
					// Access otherwise needs alignment strictly above the banner's level plus a
					// whitelist entry, a pledge match, or conquest.
					if(bannerInstance.isSiegeProtecting()) {
						if(offendingPlayer.func_110124_au().equals(bannerInstance.getPlacedPlayerUUID())) {
							return false;
						}
						if(queryingPermission == BannerPermissions.BANNER) {
							return true;
						}
						boolean hasAccess = false;
						float alignment = alignmentData.getAlignment(bannerInstance.getFactionProtecting());
						if(bannerInstance.isWhitelistProtecting()) {
							CastleData castleData = LOTRLevelData.serverInstance().getCastle(bannerInstance.func_174877_v());
							// When the banner's castle has no data, whitelisted siege banners
							// grant no access. Conquered castles check the conqueror fellowship
							// instead of the whitelist.
							if(castleData != null) {
								if(!LOTRLevelData.serverInstance().getCastle(bannerInstance.func_174877_v()).isConquered()) {
									if(alignment > bannerInstance.getAlignmentLevel()) {
										List<ProtectionBannerTileEntity.ProtectionEntry> whitelist = bannerInstance.getProtectionWhitelist();
										for(ProtectionBannerTileEntity.ProtectionEntry entry : whitelist) {
											if(entry != null && entry.getProfile().isPlayerContained(offendingPlayer) && entry.hasPermission(queryingPermission)) {
												//Player has whitelist, grant access
												hasAccess = true;
											}
										}
									}
								} else {
									//Conquered castle, access if the conquering fellowship is an active great fellowship
									Fellowship conqFs = LOTRLevelData.getSidedData(offendingPlayer).getFellowshipData().getFellowshipByID(castleData.getConquerorFellowshipID());
									if(conqFs != null && conqFs.isGreatFs() && !conqFs.isDisbanded()) {
										hasAccess = true;
									}
								}
							}
						} else {
							// The pledge match compares faction names, so alignment alone is not
							// enough without pledging to the banner's faction.
							if(alignment > bannerInstance.getAlignmentLevel() && alignmentData.getPledgeFactionForSieges() != null && alignmentData.getPledgeFactionForSieges().getName().equals(bannerInstance.getFactionProtecting().getName())) {
								//Player pledged, grant access
								hasAccess = true;
							}
						}
						// During a siege, players with access are only allowed doors, containers
						// and crafting. Players without access are only allowed containers.
						if(bannerInstance.isUnderSiege()) {
							return hasAccess ? (queryingPermission != BannerPermissions.DOORS && queryingPermission != BannerPermissions.CONTAINERS && queryingPermission != BannerPermissions.CRAFTING) : queryingPermission != BannerPermissions.CONTAINERS;//Any edit-type is protected by default
						}
						// Outside a siege, players without access are blocked for every permission
						// and told so.
						if(!hasAccess) {
							//Block access to those without pledges, no siege
							if(bannerInstance.getFactionProtecting().resolveFaction(bannerInstance.func_145831_w()).isPresent()) {
								tellPlayerYSNP(bannerInstance.getFactionProtecting().resolveFaction(bannerInstance.func_145831_w()).get().getColoredDisplayName());
							} else {
								tellPlayerYSNP(new StringTextComponent("UNKNOWN"));
							}
							return true;
						}
						// After siege protection has been initialised, players with access get
						// only doors, containers and crafting. Before that, they are blocked
						// exactly where the default permission would not allow them.
						if(bannerInstance.isSiegeProtectionInited()) {
							return (queryingPermission != BannerPermissions.DOORS && queryingPermission != BannerPermissions.CONTAINERS && queryingPermission != BannerPermissions.CRAFTING);
						} else {
							return !bannerInstance.hasDefaultPerm(queryingPermission);
						}
					}
					//On owned-player banner
					if(bannerInstance.isWhitelistProtecting()) {
						if(offendingPlayer.func_110124_au().equals(bannerInstance.getPlacedPlayerUUID()) || bannerInstance.hasDefaultPerm(queryingPermission)) {
							//Owner or default permission, no protection
							return false;
						}
						boolean isWhitelisted = false;
						List<ProtectionBannerTileEntity.ProtectionEntry> whitelist = bannerInstance.getProtectionWhitelist();
						for(ProtectionBannerTileEntity.ProtectionEntry entry : whitelist) {
							if(entry != null && entry.getProfile().isPlayerContained(offendingPlayer) && entry.hasPermission(queryingPermission)) {
								isWhitelisted = true;
							}
						}
						if(!isWhitelisted) {
							//Block non-whitelisted access
							tellPlayerYSNP(new StringTextComponent(bannerInstance.getPlacedPlayerName()));
							return true;
						}
					}
				}
				return false;
			}

			/**
			 * Fake players get no message. For real players, func_75142_b is called on their
			 * field_71069_bz before the land_protected message, with the given owner name, is
			 * sent.
			 */
			public void tellPlayerYSNP(IFormattableTextComponent iFormattableTextComponent) {
				if(!(offendingPlayer instanceof FakePlayer)) {
					offendingPlayer.field_71069_bz.func_75142_b();
					offendingPlayer.func_145747_a(new TranslationTextComponent("message.lotr.banner." + "land_protected", iFormattableTextComponent), Util.field_240973_b_);
				}
			}

			@Override
			public String getStringData() {
				// Gives a readable description of the actor for toString, combining UUID, profile
				// name and permission.
				return "PlayerProtection:UUID_" + offendingPlayer.func_189512_bd() + ":Name_" + offendingPlayer.func_146103_bH().getName() + ":Perm_" + queryingPermission.toString();
			}
		}
	}
}
