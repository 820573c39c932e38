/*
 * Runs a protection banner's logic on the lower half of its block, re-reading the protection level
 * from the block underneath on every tick. For siege-midpoint banners on the server it starts
 * planned sieges, runs a timed conquest once a player of the sieging fellowship reaches the
 * banner, and ends the siege an hour after it began. On every tick that the banner protects, it
 * also replaces a missing or duplicated companion banner entity. Owner, alignment threshold,
 * default permissions and a whitelist of player or fellowship entries are stored under
 * "ProtectionData" in block NBT and in dropped item NBT, but only once the banner has been used.
 * verifyInfo repairs whitelist entries with placeholder ids or stale names before a screen packet
 * is built, and the nested ProtectionEntry pairs a profile with its permissions.
 */
package lotr.common.tileentity;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import lotr.common.LOTRLog;
import lotr.common.bannerprotection.BannerPermissions;
import lotr.common.bannerprotection.BannerProfileBase;
import lotr.common.bannerprotection.BannerProfileFellowship;
import lotr.common.bannerprotection.BannerProfilePlayer;
import lotr.common.bannerprotection.BannerProtectionLevels;
import lotr.common.bannerprotection.BannerProtectionOwners;
import lotr.common.bannerprotection.BannerTypes;
import lotr.common.block.ProtectionBannerBlock;
import lotr.common.data.CastleData;
import lotr.common.data.FellowshipDataModule;
import lotr.common.data.LOTRLevelData;
import lotr.common.entity.misc.ProtectionBannerEntity;
import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipServerData;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTREntities;
import lotr.common.init.LOTRTileEntities;
import lotr.common.network.SPacketBannerOpenChangedScreen;
import lotr.common.util.AxisAlignedBBUtils;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ProtectionBannerTileEntity extends TileEntity implements ITickableTileEntity {
	/**
	 * Refreshed from the block's HALF property at the start of every tick; the upper half stops
	 * there and does nothing else.
	 */
	private boolean isActiveHalf = false;
	private final List<ProtectionEntry> protectionWhitelist = new ArrayList<>();
	/**
	 * Starts at 1F, which saveProtectionData leaves out, so a missing tag loads back as 1F;
	 * verifyInfo clamps it into the range 0.1 to 1000.
	 */
	private float alignmentLevel = 1F;
	private BannerProtectionOwners protectionType;
	private final List<BannerPermissions> defaultPerms;
	private boolean canProtectSelf;
	/**
	 * Becomes true when a level with a positive radius is set or when any ProtectionData tag is
	 * loaded, and it gates all saving of protection data.
	 */
	private boolean used;
	private UUID placedPlayerUUID;
	private String placedPlayerName;
	/**
	 * UUID of the banner entity spawned by createAndSetBannerEntity, saved under
	 * "ProtectionDataUnique" so the tick can find the same entity again after a reload.
	 */
	private UUID connectedEntity;
	/**
	 * The value -1000 means no conquest is running; startConquerTimerBy sets 600, each siege tick
	 * subtracts one, and reaching 0 conquers the castle.
	 */
	public int conquerTicksLeft = -1000;
	public PlayerEntity conqueror;
	/**
	 * Damage per block position; syncDamagedBlocks divides each value by 100 to get the crack
	 * stage, and the map is cleared once no siege is running.
	 */
	public final Map<BlockPos,Integer> blockDamageMap = new HashMap<>();
	/**
	 * Rewritten every tick from the block below, so a value set from outside lasts only until the
	 * next tick.
	 */
	private BannerProtectionLevels protectionLevel;

	public ProtectionBannerTileEntity() {
		super((TileEntityType<?>) (Object) LOTRTileEntities.BANNER_STANDING.get());
		protectionType = BannerProtectionOwners.FACTION;
		defaultPerms = new ArrayList<>();
		canProtectSelf = true;
		used = false;
		protectionLevel = BannerProtectionLevels.NONE;
	}

	@Override
	public void func_73660_a() {
		// Only the lower half carries state and runs logic, so both halves of the banner block
		// must not act at once.
		isActiveHalf = func_195044_w().func_177229_b(ProtectionBannerBlock.HALF) == DoubleBlockHalf.LOWER;

		if(!isActiveHalf) {
			return;
		}

		// Re-reading the level on every tick means swapping the block beneath takes effect at
		// once; a level whose radius is 0 returns on the next line and skips both siege and entity
		// upkeep.
		setProtectionLevelFromBelowBlock();

		if(!isProtecting()) {
			return;
		}

		// Siege logic needs the server's castle data, so it runs only on the server and only for
		// the SIEGE_MID level.
		if (getProtectionLevel().equals(BannerProtectionLevels.SIEGE_MID) && !field_145850_b.func_201670_d()) {
			CastleData castleData = LOTRLevelData.serverInstance().getCastle(func_174877_v());

			// Enters while a siege is running, or when a sieging fellowship is queued for a siege
			// that is not a planned one.
			if (isUnderSiege() || castleData != null && castleData.getNextSiegedByFsId() != null && !castleData.isPlannedSiege) {
				// Если только начинается захват, то захватывающий фс берётся с кастла
				if (conquerTicksLeft == -1000) {
					// With the idle value, -1000 % 100 is 0, so this test passes on every idle
					// tick and the search for a conqueror repeats each tick until one is found.
					if (conquerTicksLeft %100 == 0) {
						// Players are searched in a box from x-3 to x+3 and z-3 to z+3, and from 3
						// to 8 blocks above the banner; the first member of the sieging fellowship
						// found starts the timer.
						UUID conqFellowshipId = castleData.getNextSiegedByFsId();

						// Ищем игроков рядом из фс-конкуерора
						List<PlayerEntity> enemyPlayers = field_145850_b.func_217357_a(PlayerEntity.class, new AxisAlignedBB(func_174877_v().func_177958_n() - 3, func_174877_v().func_177956_o() + 3, func_174877_v().func_177952_p() - 3, func_174877_v().func_177958_n() + 3, func_174877_v().func_177956_o() + 8, func_174877_v().func_177952_p() + 3)).stream()
								.filter(p -> LOTRLevelData.getSidedData(p).getFellowshipData().getFellowshipByID(conqFellowshipId) != null).collect(Collectors.toList());

						if (enemyPlayers.size() > 0) {
							PlayerEntity newConqueror = enemyPlayers.get(0);
							startConquerTimerBy(newConqueror);
						}
					}
				} else {
					// Counts down only while a conquest is running; the idle value is never
					// decremented here.
					conquerTicksLeft--;
				}

				// Если таймер активен, то каждые 100 тиков производится проверка захвата
				if (conquerTicksLeft %100 == 0 && conquerTicksLeft > 0) {
					checkConquer();
				}

				// Если таймер закончился, то конквест
				if (castleData != null && conquerTicksLeft <= 0 && conquerTicksLeft != -1000) {
					castleData.conquer((ServerWorld) field_145850_b);
				}

				// Окончание осады
				if (castleData != null && castleData.getNextSiegedByFsId() != null && Instant.now().isAfter(castleData.siegeStartTime.plus(1, ChronoUnit.HOURS))) {
					castleData.endSiege((ServerWorld) field_145850_b);
				}

				// Once the siege is over, the timer goes back to idle and the damage map is
				// emptied, so old cracks are not sent again.
				if (!isUnderSiege()) {
					conquerTicksLeft = -1000;
					blockDamageMap.clear();
				}
			} else if (castleData != null && castleData.isPlannedSiege && Instant.now().isAfter(castleData.siegeStartTime)) {
				castleData.startSiege(false, (ServerWorld) field_145850_b);
			}
		}

		if(connectedEntity == null) {
			createAndSetBannerEntity();
		} else {
			// Looks only in the cropped box at the banner for entities with the stored UUID. If
			// none is found, for example because the entity was killed, a new one is spawned; if
			// several are found, all of them are removed and one new entity takes their place,
			// which changes connectedEntity.
			AxisAlignedBB checkBox = AxisAlignedBBUtils.makeCroppedBB(func_174877_v());
			Predicate<ProtectionBannerEntity> predicate = (bannerEntity) -> bannerEntity.func_110124_au().equals(this.connectedEntity);
			List<ProtectionBannerEntity> banners = field_145850_b.func_175647_a(ProtectionBannerEntity.class, checkBox, predicate);
			if (banners.size() == 0) {
				createAndSetBannerEntity();
			} else if(banners.size() > 1) {
				//There were multiple. Remove them and replace with a single entity
				for (ProtectionBannerEntity banner : banners) {
					banner.func_70106_y();
				}
				createAndSetBannerEntity();
			}
		}
	}

	/**
	 * Sends each stored damage value as block-break progress under a random breaker id, using
	 * value / 100 as the stage: 250 gives stage 2, and 0 or a negative value gives 0. Does nothing
	 * outside a server world.
	 */
	public void syncDamagedBlocks(IWorld world) {
		if (world instanceof ServerWorld) {
			blockDamageMap.entrySet().stream().forEach((entry) ->
					((ServerWorld) world).func_175715_c(field_145850_b.field_73012_v.nextInt(Integer.MAX_VALUE), entry.getKey(), entry.getValue() > 0 ? entry.getValue() / 100 : 0)
			);
		}
	}

	public boolean isUnderSiege() {
		CastleData castleData = LOTRLevelData.serverInstance().getCastle(func_174877_v());

		return castleData != null && castleData.isUnderSiege();
	}

	/**
	 * Checked from top to bottom and the first match wins; any other block gives NONE, whose
	 * radius turns protection off.
	 */
	private void setProtectionLevelFromBelowBlock() {
		BlockState belowBlockstate = field_145850_b.func_180495_p(this.func_174877_v().func_177977_b());
		if(belowBlockstate.func_203425_a(Blocks.field_150340_R)) {
			setProtectionLevel(BannerProtectionLevels.GOLD);
		} else if(belowBlockstate.func_203425_a(LOTRBlocks.DUNGEON_REGION_BLOCK.get())) {
			setProtectionLevel(BannerProtectionLevels.DUNGEON);
		} else if(belowBlockstate.func_203425_a(LOTRBlocks.SILVER_BLOCK.get())) {
			setProtectionLevel(BannerProtectionLevels.SILVER);
		} else if(belowBlockstate.func_203425_a(LOTRBlocks.BRONZE_BLOCK.get())) {
			setProtectionLevel(BannerProtectionLevels.BRONZE);
		} else if(belowBlockstate.func_203425_a(LOTRBlocks.COPPER_BLOCK.get())) {
			setProtectionLevel(BannerProtectionLevels.COPPER);
		} else if(belowBlockstate.func_203425_a(LOTRBlocks.SIEGE_MID_CONTROLLER.get())) {
			setProtectionLevel(BannerProtectionLevels.SIEGE_MID);
		} else if(belowBlockstate.func_203425_a(LOTRBlocks.SIEGE_OUTER_CONTROLLER.get())) {
			setProtectionLevel(BannerProtectionLevels.SIEGE_OUTER);
		} else {
			setProtectionLevel(BannerProtectionLevels.NONE);
		}
	}
	
	/**
	 * Spawns only on the server; the entity is placed at the block's horizontal centre (x+0.5,
	 * z+0.5) with zero rotation. If creation returns null, connectedEntity keeps its old value.
	 */
	private void createAndSetBannerEntity() {
		if(this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
			EntityType<ProtectionBannerEntity> newBannerEntity = (EntityType<ProtectionBannerEntity>) (Object) LOTREntities.BANNER_HOLDER.get();
			ProtectionBannerEntity banner = (ProtectionBannerEntity) newBannerEntity.func_200721_a(this.field_145850_b);
			if (banner != null) {
				banner.func_174828_a(this.func_174877_v().func_177963_a(0.5, 0, 0.5), 0, 0);
				this.field_145850_b.func_217376_c(banner);
				this.connectedEntity = banner.func_110124_au();
			}
		}
	}
	
	public boolean isActiveHalf() {
		return isActiveHalf;
	}

	public boolean isProtecting() {
		return this.protectionLevel.getProtectionRadius() > 0;
	}

	public int getProtectionRadius() {
		return this.protectionLevel.getProtectionRadius();
	}

	public BannerProtectionLevels getProtectionLevel() {
		return this.protectionLevel;
	}

	/**
	 * used is only ever set true here, never false, so a banner that protected once keeps saving
	 * its data after its level drops to NONE.
	 */
	public void setProtectionLevel(BannerProtectionLevels protectionLevel) {
		this.protectionLevel = protectionLevel;
		if (protectionLevel.getProtectionRadius() > 0) {
			used = true;
		}
	}

	public void setProtectionType(BannerProtectionOwners protectionType) {
		this.protectionType = protectionType;
	}

	public BannerProtectionOwners getProtectionType() {
		return protectionType;
	}

	public boolean isFactionProtecting() {
		// A siege level takes precedence over the owner type, so siege banners never count as
		// faction banners.
		return !isSiegeProtecting() && protectionType == BannerProtectionOwners.FACTION;
	}

	public boolean isSiegeProtecting() {
		return getProtectionLevel().isSiegeProtection();
	}

	public boolean isSiegeProtectionInited() {
		// False on the client, where no server castle data can be reached.
		return !field_145850_b.func_201670_d() && LOTRLevelData.serverInstance().isCastleInited(func_174877_v());
	}

	public boolean isWhitelistProtecting() {
		return protectionType == BannerProtectionOwners.PLAYER;
	}
	
	public FactionPointer getFactionProtecting() {
		// Takes the faction from the banner type of the block, and returns UNALIGNED if the block
		// is not a protection banner block.
		Block abstractBlock = func_195044_w().func_177230_c();
		return abstractBlock instanceof ProtectionBannerBlock ? ((ProtectionBannerBlock) abstractBlock).getBanner().getFaction() : FactionPointers.UNALIGNED;
	}
	
	public float getAlignmentLevel() {
		return alignmentLevel;
	}

	public void setAlignmentLevel(float level) {
		alignmentLevel = level;
	}
	
	public UUID getEntityID() {
		return this.connectedEntity;
	}

	public UUID getPlacedPlayerUUID() {
		return placedPlayerUUID;
	}

    public String getPlacedPlayerName() {
        // Fills in the name lazily. A null UUID caches "UNKNOWN"; otherwise the name comes from
        // Forge's UsernameCache. If that lookup finds nothing, the field stays null and the next
        // call tries again and logs again.
        if (placedPlayerName == null) {
            if (placedPlayerUUID == null) {
                placedPlayerName = "UNKNOWN";
                return placedPlayerName;
            }
            placedPlayerName = UsernameCache.getLastKnownUsername(placedPlayerUUID);
			LOTRLog.warn("Fixed missing banner player username!");
        }
        return placedPlayerName;
	}
	
	public void setPlacedPlayerUUID(UUID placedPlayer) {
		placedPlayerUUID = placedPlayer;
	}

	public void setPlacedPlayerName(String placedPlayerName) {
		this.placedPlayerName = placedPlayerName;
	}
	
	public void setPlacedPlayerNameAndID(UUID placedPlayer, String placedPlayerName) {
		setPlacedPlayerUUID(placedPlayer);
		setPlacedPlayerName(placedPlayerName);
	}
	
	public void setDefaultPerms(List<BannerPermissions> perms) {
		// Copies the given elements into this tile's own list, so later changes to the argument do
		// not reach it.
		defaultPerms.clear();
		defaultPerms.addAll(perms);
	}

	public List<BannerPermissions> getDefaultPerms() {
		return defaultPerms;
	}

	public boolean hasDefaultPerm(BannerPermissions perm) {
        // Levels whose radius equals the DUNGEON radius grant every permission except BANNER,
        // whatever is stored. Elsewhere BANNER must be listed explicitly, while EVERYTHING covers
        // every other permission.
        if (getProtectionRadius() == BannerProtectionLevels.DUNGEON.getProtectionRadius()) {
            return perm != BannerPermissions.BANNER;
        } else {
            if (perm == BannerPermissions.BANNER) {
                return defaultPerms.contains(perm);
            }
            return defaultPerms.contains(BannerPermissions.EVERYTHING) || defaultPerms.contains(perm);
        }
	}

	public void setProtectionWhitelist(List<ProtectionEntry> whitelist) {
		protectionWhitelist.clear();
		protectionWhitelist.addAll(whitelist);
	}

	// Should not be modified
	public List<ProtectionEntry> getProtectionWhitelist() {
		// Returns the live list, so changes made through it are saved with the banner.
		return protectionWhitelist;
	}

	public void addWhitelistPlayer(PlayerEntity player) {
		// Adds an entry with no permissions; the id and name are taken from the player's game
		// profile at the moment of the call.
		protectionWhitelist.add(new ProtectionEntry(
				new BannerProfilePlayer(player.func_110124_au(), player.func_146103_bH().getName())
		));
	}

	public void addWhitelistPlayerWithPerms(PlayerEntity player, List<BannerPermissions> perms) {
		// setPerms keeps the list passed in rather than copying it, so the caller should not reuse
		// it afterwards.
		protectionWhitelist.add(new ProtectionEntry(
				new BannerProfilePlayer(player.func_110124_au(), player.func_146103_bH().getName())
		).setPerms(perms));
	}

	public void addWhitelistPlayer(Fellowship fellowship) {
		protectionWhitelist.add(new ProtectionEntry(
				new BannerProfileFellowship(fellowship.getFellowshipId())
		));
	}

	public void addWhitelistPlayerWithPerms(Fellowship fellowship, List<BannerPermissions> perms) {
		protectionWhitelist.add(new ProtectionEntry(
				new BannerProfileFellowship(fellowship.getFellowshipId())
		).setPerms(perms));
	}


	public boolean isCanProtectSelf() {
		return canProtectSelf;
	}

	public void setCanProtectSelf(boolean canProtectSelf) {
		this.canProtectSelf = canProtectSelf;
	}

    public SPacketBannerOpenChangedScreen verifyInfo(boolean shouldReturn, ServerPlayerEntity serverPlayer) {
		boolean fixedBroken = false;
		// Clamps the alignment threshold: 0 or below becomes 0.1, and anything above 1000 becomes
		// 1000.
		if (alignmentLevel <= 0F) {
			alignmentLevel = 0.1F;
			fixedBroken = true;
		}
		if (alignmentLevel > 1000F) {
			alignmentLevel = 1000F;
			fixedBroken = true;
		}

		// Entries to drop are collected and removed after the loop, because removing them while
		// iterating would break the iteration.
		List<ProtectionEntry> toRemove = new ArrayList<>();

		for (ProtectionEntry entry : protectionWhitelist) {
            if (entry.getProfile() instanceof BannerProfilePlayer) {
				// A player entry whose id equals Util.field_240973_b_ is resolved by name: first
				// among online players, then through the first UsernameCache entry with the same
				// name. If neither matches, the entry is dropped.
				if (entry.getProfile().getId().equals(Util.field_240973_b_)) {
					ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a(entry.getProfile().getName());
					if (player != null) {
						entry.updateProfile(
							new BannerProfilePlayer(player.func_110124_au(), player.func_146103_bH().getName())
						);
						fixedBroken = true;
					} else {
						boolean foundPlayer = false;
						for(Map.Entry<UUID, String> profile : UsernameCache.getMap().entrySet()) {
							if(profile.getValue().equals(entry.getProfile().getName())) {
								entry.updateProfile(
										new BannerProfilePlayer(profile.getKey(), entry.getProfile().getName())
								);
								foundPlayer = true;
								fixedBroken = true;
								break;
							}
						}

						if(!foundPlayer) {
							toRemove.add(entry);
						}
					}
				} else {
					// A player entry with a real id is renamed to the cached last known name when
					// that name exists and differs from the stored one.
					String lastKnownUsername = UsernameCache.getLastKnownUsername(entry.getProfile().getId());
					if(lastKnownUsername != null && !lastKnownUsername.equals(entry.getProfile().getName())) {
						entry.updateProfile(
								new BannerProfilePlayer(entry.getProfile().getId(), lastKnownUsername)
						);
						fixedBroken = true;
					}
				}
            } else if (entry.getProfile() instanceof BannerProfileFellowship) {
				// A fellowship entry whose id equals Util.field_240973_b_ is resolved by name in
				// the calling player's fellowship data and dropped if no fellowship matches.
				// Without a player, it falls through to the validity check below.
				if (entry.getProfile().getId().equals(Util.field_240973_b_) && serverPlayer != null) {
					FellowshipDataModule fellowshipModule = LOTRLevelData.getSidedData(serverPlayer).getFellowshipData();
					if (fellowshipModule.anyMatchingFellowshipNames(entry.getProfile().getName())) {
						Fellowship fellow = fellowshipModule.getFellowshipByName(entry.getProfile().getName());
						entry.updateProfile(
							new BannerProfileFellowship(fellow.getFellowshipId())
						);
						fixedBroken = true;
					} else {
						toRemove.add(entry);
					}
				} else {
					if (!entry.getProfile().isValid()) {
						toRemove.add(entry);
					}
				}
            }
        }
        if (!toRemove.isEmpty()) {
            protectionWhitelist.removeAll(toRemove);
			fixedBroken = true;
        }

        // A packet is built only when the caller asks for one, and it carries the repaired state;
        // otherwise the repairs are made in place and null is returned.
        if (shouldReturn) {
            return new SPacketBannerOpenChangedScreen(this);
        } else {
            return null;
        }
    }

	@Override
	public void func_230337_a_(BlockState blockState, CompoundNBT compound) {
		// The base class restores the position and standard data first, then the protection fields
		// are read from the same compound.
		super.func_230337_a_(blockState, compound);

		loadProtectionData(compound);
	}

	public void loadProtectionData(CompoundNBT loadableData) {
		loadableData.func_74779_i("conqueredByFaction");
        // The entity link is kept in its own tag, so it is restored even for a banner that was
        // never used.
        if (loadableData.func_74764_b("ProtectionDataUnique")) {
            CompoundNBT uniqueData = loadableData.func_74775_l("ProtectionDataUnique");
            if (uniqueData.func_74764_b("connectedEntity"))
            {
                connectedEntity = uniqueData.func_186857_a("connectedEntity");
            }
        }
		if (loadableData.func_74764_b("ProtectionData")) {
			CompoundNBT protectionData = loadableData.func_74775_l("ProtectionData");
			protectionType = BannerProtectionOwners.getByID(protectionData.func_74762_e("protectionType"));
			// Any saved ProtectionData marks the banner as used, unless an explicit "used" tag
			// below overrides it.
			used = true;

			if (protectionData.func_74764_b("placedPlayer")) {
				placedPlayerUUID = protectionData.func_186857_a("placedPlayer");
			}
			if (protectionData.func_74764_b("placedPlayerName")) {
                placedPlayerName = protectionData.func_74779_i("placedPlayerName");
			}
			if (protectionData.func_74764_b("alignmentThreshold")) {
				alignmentLevel = protectionData.func_74760_g("alignmentThreshold");
			}
			if (protectionData.func_74764_b("whitelistEntrys")) {
				// NBT tag type 10 is a compound; entries that fromNBT rejects come back as null
				// and are skipped.
				ListNBT whitelist = protectionData.func_150295_c("whitelistEntrys", 10);
				for (int i = 0; i < whitelist.size(); i++) {
					CompoundNBT node = whitelist.func_150305_b(i);
					if (node != null) {
						ProtectionEntry entry = ProtectionEntry.fromNBT(node);
						if (entry != null) {
                            protectionWhitelist.add(entry);
						}
					}
				}
			}
			// NBT tag type 7 is a byte array, holding one BannerPermissions ordinal per byte as
			// written by saveProtectionData.
			if (protectionData.func_150297_b("defaultPerms", 7)) {
				byte[] ordinalValues = protectionData.func_74770_j("defaultPerms");
				defaultPerms.clear();

				for (byte ordinal : ordinalValues) {
					defaultPerms.add(BannerPermissions.values[ordinal]);
				}

				// strip cancerous perms
				if (defaultPerms.contains(BannerPermissions.EVERYTHING)) {
					defaultPerms.removeIf((permission) -> permission != BannerPermissions.BANNER && permission != BannerPermissions.EVERYTHING);
				}

			}

			if(protectionData.func_74764_b("protectionSelf")) {
                canProtectSelf = protectionData.func_74767_n("protectionSelf");
			}

			if(protectionData.func_74764_b("used")) {
                used = protectionData.func_74767_n("used");
			}
		}
	}
	
	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		// The base class writes the position and standard data; the entity link goes into a
		// separate tag so saveProtectionData can also write into item NBT without it.
		super.func_189515_b(compound);

		CompoundNBT uniqueCompound = new CompoundNBT();
        if (connectedEntity != null) {
            uniqueCompound.func_186854_a("connectedEntity", connectedEntity);
        }
		if(!uniqueCompound.isEmpty()) {
			compound.func_218657_a("ProtectionDataUnique", uniqueCompound);
		}

		saveProtectionData(compound);

		return compound;
	}

    public CompoundNBT saveProtectionData(CompoundNBT returnCompound) {
		// Nothing is written until the banner has been used. Values equal to their defaults
		// (alignment 1F, an empty whitelist, empty permissions, canProtectSelf true) are left out,
		// and loadProtectionData keeps the default when a tag is missing.
		if (used) {
			CompoundNBT protectionData = new CompoundNBT();
			protectionData.func_74768_a("protectionType", protectionType.getId());
			protectionData.func_74757_a("used", used);

			if (alignmentLevel != 1F) {
				protectionData.func_74776_a("alignmentThreshold", alignmentLevel);
			}
			if (placedPlayerUUID != null) {
				protectionData.func_186854_a("placedPlayer", placedPlayerUUID);
			}
			if (placedPlayerName != null) {
                protectionData.func_74778_a("placedPlayerName", placedPlayerName);
			}
			if (!protectionWhitelist.isEmpty()) {
			    ListNBT whitelist = new ListNBT();
				for (ProtectionEntry entry : protectionWhitelist) {
					whitelist.add(entry.save());
				}
                protectionData.func_218657_a("whitelistEntrys", whitelist);
			}
			if (!defaultPerms.isEmpty()) {
				// Each permission is stored as its ordinal in one byte; the loader maps the byte
				// back through BannerPermissions.values.
				byte[] ordinalValues = new byte[defaultPerms.size()];
				for (int i = 0; i < defaultPerms.size(); i++) {
					ordinalValues[i] = (byte) defaultPerms.get(i).ordinal();
				}
				protectionData.func_74773_a("defaultPerms", ordinalValues);
			}
			if(!canProtectSelf) {
				protectionData.func_74757_a("protectionSelf", canProtectSelf);
			}

			returnCompound.func_218657_a("ProtectionData", protectionData);
		}

		return returnCompound;
	}

	public ItemStack getItem(BannerTypes bannerType) {
		// Only protection data is copied into the stack's tag; the entity link and the siege state
		// are not written.
		ItemStack itemstack = new ItemStack(bannerType.getBannerItem().get());

		if(used) {
			saveProtectionData(itemstack.func_196082_o());
		}

		return itemstack;
	}

	/**
	 * The conquest takes 600 ticks (30 seconds) from the moment a player of the sieging
	 * fellowship reaches the banner; it starts only during the siege and while the castle can be
	 * conquered.
	 */
	public void startConquerTimerBy(PlayerEntity conqueror) {
		CastleData castleData = LOTRLevelData.serverInstance().getCastle(func_174877_v());
		// Returns without starting a conquest when there is no castle, when no siege is running,
		// or before the castle's canBeConqueredAfter time.
		if (castleData == null || !isUnderSiege() || Instant.now().isBefore(castleData.getCanBeConqueredAfter())) {
			return;
		}
		this.conqueror = conqueror;
		conquerTicksLeft = 600;
		// Every player within 64 blocks of the banner gets the start message on the action bar.
		field_145850_b.func_217369_A().stream().filter(this::isNearCastle).forEach(ProtectionBannerTileEntity::sendConquerStarted);
	}

	/**
	 * Players of the sieging fellowship in the capture box at the banner, less the players there
	 * from the active great fellowships on the banner's whitelist, who hold the castle.
	 */
	private int countConquereors() {
		CastleData castleData = LOTRLevelData.serverInstance().getCastle(func_174877_v());
		// Returns 0 when there is no castle or no sieging fellowship set, which checkConquer
		// treats as an interrupted conquest.
		Fellowship sieging = castleData == null || castleData.getNextSiegedByFsId() == null ? null : FellowshipServerData.getFellowship((ServerWorld) field_145850_b, castleData.getNextSiegedByFsId());
		if (sieging == null) {
			return 0;
		}
		List<Fellowship> defenders = protectionWhitelist.stream().filter(ProtectionBannerTileEntity::isFellowshipEntry).map(this::getFellowshipOfEntry)
				.filter(Objects::nonNull).filter(ProtectionBannerTileEntity::isActiveGreatFellowship).collect(Collectors.toList());
		List<PlayerEntity> players = field_145850_b.func_217357_a(PlayerEntity.class, new AxisAlignedBB(func_174877_v().func_177958_n() - 3, func_174877_v().func_177956_o() + 3, func_174877_v().func_177952_p() - 3, func_174877_v().func_177958_n() + 3, func_174877_v().func_177956_o() + 8, func_174877_v().func_177952_p() + 3));
		// With 3 sieging members and 1 defender in the box, the result is 2. A player who belongs
		// to both sides counts on each side, and the result can fall below zero.
		return (int) (players.stream().filter(p -> isFellowshipMember(sieging, p)).count()
				- players.stream().filter(p -> defenders.stream().anyMatch(fs -> isFellowshipMember(fs, p))).count());
	}
	
	//every 100 ticks of a running conquest: the conquest goes on while conquerors hold the banner, otherwise it is interrupted
	private void checkConquer() {
		// Any count of 0 or less interrupts the conquest.
		if (countConquereors() > 0) {
			field_145850_b.func_217369_A().stream().filter(this::isNearCastle).forEach(this::sendConquerCountdown);
		} else {
			// Going back to the idle value makes the tick search for a new conqueror on the next
			// tick.
			conquerTicksLeft = -1000;
			conqueror = null;
			field_145850_b.func_217369_A().stream().filter(this::isNearCastleWarning).forEach(ProtectionBannerTileEntity::sendConquerInterrupted);
		}
	}

	/**
	 * The castle's structure is the cube of the banner's protection radius around it, kept by the
	 * server's structure manager under the banner's position.
	 */
	public boolean saveStruct() {
		TemplateManager manager = ((ServerWorld) field_145850_b).func_184163_y();
		// The name is built from the banner's coordinates, so a banner at 10, 64, -5 uses
		// castle_10_64_-5, and each banner position keeps its own template.
		ResourceLocation name = new ResourceLocation("lotr", "castle_" + func_174877_v().func_177958_n() + "_" + func_174877_v().func_177956_o() + "_" + func_174877_v().func_177952_p());
		int radius = getProtectionRadius();
		// Copies a cube with 2r+1 blocks per side starting at the banner's position minus r on
		// each axis: for r = 16 that is a 33-block cube. Entities are not included, and the result
		// reports whether writing the template succeeded.
		manager.func_200220_a(name).func_186254_a(field_145850_b, func_174877_v().func_177982_a(-radius, -radius, -radius), new BlockPos(radius * 2 + 1, radius * 2 + 1, radius * 2 + 1), false, null);
		return manager.func_195429_b(name);
	}

	public boolean loadStruct() {
		Template template = ((ServerWorld) field_145850_b).func_184163_y().func_200219_b(new ResourceLocation("lotr", "castle_" + func_174877_v().func_177958_n() + "_" + func_174877_v().func_177956_o() + "_" + func_174877_v().func_177952_p()));
		int radius = getProtectionRadius();
		// The template is placed at the corner worked out from the current radius, so it lines up
		// only if the radius matches the one used when saving. Returns false when no template
		// exists.
		return template != null && template.func_237144_a_((ServerWorld) field_145850_b, func_174877_v().func_177982_a(-radius, -radius, -radius), new PlacementSettings(), field_145850_b.field_73012_v);
	}

	private static boolean isActiveGreatFellowship(Fellowship fs) {
		return fs.isGreatFs() && !fs.isDisbanded();
	}
	
	private Fellowship getFellowshipOfEntry(ProtectionEntry pe) {
		return FellowshipServerData.getFellowship((ServerWorld) field_145850_b, pe.getProfile().getId());
	}
	
	private static boolean isFellowshipEntry(ProtectionEntry pe) {
		// Tells fellowship entries apart by the profile's type string "fellowship", the same
		// string fromNBT reads.
		return Objects.equals(pe.getProfile().getType(), "fellowship");
	}

	private void sendConquerCountdown(PlayerEntity p) {
		// Integer division turns ticks into whole seconds: 500 ticks left shows 25.
		p.func_146105_b(new StringTextComponent("крепость будет захвачена через " + conquerTicksLeft / 20 + " секунд"), true);
	}

	private boolean isNearCastle(PlayerEntity p) {
		// Compares the square root of the squared distance to the banner block's centre against 64
		// blocks.
		return Math.sqrt(p.func_195048_a(Vector3d.func_237489_a_(func_174877_v()))) <= 64;
	}

	private static void sendConquerInterrupted(PlayerEntity p) {
		p.func_146105_b(new StringTextComponent("захват крепости прерван"), true);
	}

	private boolean isNearCastleWarning(PlayerEntity p) {
		return Math.sqrt(p.func_195048_a(Vector3d.func_237489_a_(func_174877_v()))) <= 64;
	}

	private static boolean isFellowshipMember(Fellowship fellowship, final PlayerEntity p) {
		return fellowship.isFellowshipMember(p.func_110124_au());
	}

	private static void sendConquerStarted(PlayerEntity p) {
		p.func_146105_b(new StringTextComponent("Начат захват крепости!"), true);
	}

	/**
	 * One whitelist entry: a player or fellowship profile with its own permissions. The profile
	 * can be replaced in place by verifyInfo.
	 */
	public static class ProtectionEntry {
	    private List<BannerPermissions> entryPerms = new ArrayList<>();
	    private BannerProfileBase profile;

        public ProtectionEntry(BannerProfileBase profile) {
            this.profile = profile;
        }

        public ProtectionEntry setPerms(List<BannerPermissions> perms) {
	        // Stores the given list itself, so the entry and the caller share the list.
	        this.entryPerms = perms;
	        return this;
        }

        public ProtectionEntry addPerm(BannerPermissions perm) {
	        this.entryPerms.add(perm);
	        return this;
        }

        public boolean containsPermissionNode(BannerPermissions permission) {
	        return entryPerms.contains(permission);
        }

		public boolean hasPermission(BannerPermissions permission) {
			// BANNER needs an explicit node, while EVERYTHING covers every other permission; this
			// matches the rule for default permissions.
			if (permission == BannerPermissions.BANNER) {
				return containsPermissionNode(permission);
			} else {
				return entryPerms.contains(BannerPermissions.EVERYTHING) ||
						containsPermissionNode(permission);
			}
		}
		
		public BannerProfileBase getProfile() {
        	return profile;
		}

		public void updateProfile(BannerProfileBase newProfile) {
			this.profile = newProfile;
		}

		public List<BannerPermissions> getEntryPerms() {
			return entryPerms;
		}

        public CompoundNBT save() {
            CompoundNBT data = new CompoundNBT();
			// The "perms" tag is written only when the entry has permissions; fromNBT treats a
			// missing tag as an empty list.
			if (!entryPerms.isEmpty()) {
				byte[] ordinalValues = new byte[entryPerms.size()];
				for (int i = 0; i < entryPerms.size(); i++) {
					ordinalValues[i] = (byte) entryPerms.get(i).ordinal();
				}
				data.func_74773_a("perms", ordinalValues);
			}

            // The profile then adds its own fields to the same compound, and fromNBT relies on the
            // "type" tag to choose the profile class.
            data = profile.writeGameProfile(data);

            return data;
        }

		public static ProtectionEntry fromNBT(CompoundNBT nbt) {
			BannerProfileBase profile;
			List<BannerPermissions> entryPerms = new ArrayList<>();

			// NBT tag type 7 is a byte array; each byte indexes BannerPermissions.values.
			if(nbt.func_150297_b("perms", 7)) {
				byte[] ordinalValues = nbt.func_74770_j("perms");

				for (byte ordinal : ordinalValues) {
					entryPerms.add(BannerPermissions.values[ordinal]);
				}
			}

			// strip cancerous permissions again
			if (entryPerms.contains(BannerPermissions.EVERYTHING)) {
				entryPerms.removeIf((permission) -> permission != BannerPermissions.BANNER && permission != BannerPermissions.EVERYTHING);
			}
			
			if("player".equals(nbt.func_74779_i("type"))) {
				profile = BannerProfilePlayer.readGameProfile(nbt);
			} else if("fellowship".equals(nbt.func_74779_i("type"))) {
				profile = BannerProfileFellowship.readGameProfile(nbt);
			} else {
				// An unknown type is logged along with the whole compound, and null is returned so
				// the loader drops the entry.
				LOTRLog.error("Read an unknown BannerProfileBase data type!");
				LOTRLog.error("The following data has been removed from the banner: " + nbt);
				LOTRLog.error("PLEASE REPORT THIS!");
				return null;
			}
			
			// A profile that fails to read or fails its validity check also gives null, so invalid
			// entries are dropped on load.
			if(profile != null && profile.isValid()) {
				ProtectionEntry entry = new ProtectionEntry(profile);
				entry.setPerms(entryPerms);
				return entry;
			} else {
				return null;
			}
		}
	}
}
