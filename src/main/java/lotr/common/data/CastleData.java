/*
 * Keeps the server-side state of one castle: its fixed position and faction, owning fellowship,
 * conquest status, siege timing, resource type, upgrades and the players who already took
 * resources. A siege runs from scheduleSiege, which records the sieging fellowship and a future
 * start, through startSiege, which opens the one-hour window tested by isUnderSiege, then conquer
 * and endSiege. Each of these steps except conquer messages the online members of both
 * fellowships; conquer messages nearby players. toNBT and of write and read every field, using an
 * all-ones UUID and the text "EMPTY" for absent IDs and names. putInTreasury moves items into a
 * treasury chest near the castle.
 */
package lotr.common.data;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import lotr.common.bannerprotection.BannerProtectionLevels;
import lotr.common.fac.FactionPointer;
import lotr.common.fellowship.Fellowship;
import lotr.common.fellowship.FellowshipServerData;
import lotr.common.init.LOTRItems;
import lotr.common.tileentity.TreasuryChestTileEntity;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.HopperTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class CastleData {
    public static final String DEFAULT_CASTLE_NAME = "DEFAULT_NAME";

    /**
     * Fixed identifier written to NBT; nameToShow is the separate, changeable text used in chat
     * messages.
     */
    private final String name;
    
    private String nameToShow;
    private final int xPos;
    private final int yPos;
    private final int zPos;
    
    private final UUID owningFellowshipID;
    private final String owningFellowshipName;
    
    private final FactionPointer faction;
    
    private boolean isConquered;
    /**
     * Fellowship of the scheduled or running siege; when null, conquer does nothing and
     * getInvolvedPlayers looks only at the owner.
     */
    private UUID nextSiegedByFsId;
    
    private UUID conquerorFellowshipID;
    private String conquerorFellowshipName;
    /**
     * conquer does nothing before this moment; Instant.MIN sets no time limit.
     */
    private Instant canBeConqueredAfter;
    
    /**
     * Public and mutable; together with isPlannedSiege it decides isUnderSiege.
     */
    public Instant siegeStartTime;
    public boolean isPlannedSiege;

    private int resourceTypeId;
    /**
     * Twenty zero levels by default; the NBT constructor replaces the array with the stored one.
     */
    private int[] upgrades = new int[20];
    private Instant nextResourcesRefresh;
    /**
     * IDs of players recorded as having taken this castle's resources; reset leaves this list as
     * it is.
     */
    private List<UUID> alreadyTookResources = new ArrayList<>();

    //constructor for creating castle from NBT
    CastleData(String name, String nameToShow, int xPos, int yPos, int zPos, UUID owningFellowshipID, String owningFellowshipName, FactionPointer faction
    ,boolean isConquered, UUID conquerorFellowshipID, String conquerorFellowshipName, boolean isPlannedSiege
    , Instant siegeStartTime, Instant canBeConqueredAfter, UUID nextSiegedByFsId
    , int resourceTypeId, int[] upgrades, Instant nextResourcesRefresh, List<UUID> players) {
        // The upgrades array and the players list are kept as the passed objects, so the caller
        // must not hand the same ones to another castle.
        this.name = name;
        this.nameToShow = nameToShow;
        this.xPos = xPos;
        this.yPos = yPos;
        this.zPos = zPos;
        this.owningFellowshipID = owningFellowshipID;
        this.owningFellowshipName = owningFellowshipName;
        this.faction = faction;
        this.isConquered = isConquered;
        this.conquerorFellowshipID = conquerorFellowshipID;
        this.conquerorFellowshipName = conquerorFellowshipName;
        this.nextResourcesRefresh = nextResourcesRefresh;
        this.siegeStartTime = siegeStartTime;
        this.isPlannedSiege = isPlannedSiege;
        this.nextSiegedByFsId = nextSiegedByFsId;
        this.canBeConqueredAfter = canBeConqueredAfter;
        this.alreadyTookResources = players;
        this.resourceTypeId = resourceTypeId;
        this.upgrades = upgrades;
    }
    
    //constructor for create EMPTY castle
    public CastleData(String name, String nameToShow, int xPos, int yPos, int zPos, FactionPointer faction) {
        this.name = name;
        this.nameToShow = nameToShow;
        this.xPos = xPos;
        this.yPos = yPos;
        this.zPos = zPos;
        this.faction = faction;

        this.owningFellowshipID = null;
        this.owningFellowshipName = null;
        this.isConquered = false;
        this.conquerorFellowshipID = null;
        this.conquerorFellowshipName = null;
        this.siegeStartTime = Instant.MIN;
        // Instant.MIN keeps isUnderSiege false and places no time limit on conquer until a siege
        // sets one.
        this.isPlannedSiege = false;
        this.canBeConqueredAfter = Instant.MIN;
        this.nextSiegedByFsId = null;
        // Picks a value from 0 to 5, the same count as the ResourceType constants.
        this.resourceTypeId = new Random().nextInt(6);
        // The first resources refresh comes 48 hours after creation; reset later uses 72 hours.
        this.nextResourcesRefresh = Instant.now().plus(48, ChronoUnit.HOURS);
        this.alreadyTookResources = new ArrayList<>();
    }
    
    //constructor for create castle with owner fellowship
    public CastleData(String name, String nameToShow, int xPos, int yPos, int zPos, FactionPointer faction, UUID owningFellowshipID, String owningFellowshipName) {
        this.name = name;
        this.nameToShow = nameToShow;
        this.xPos = xPos;
        this.yPos = yPos;
        this.zPos = zPos;
        this.faction = faction;
        
        this.owningFellowshipID = owningFellowshipID;
        this.owningFellowshipName = owningFellowshipName;
        this.isConquered = false;
        this.siegeStartTime = Instant.MIN;
        this.isPlannedSiege = false;
        this.canBeConqueredAfter = Instant.MIN;
        this.nextSiegedByFsId = null;
        // nextResourcesRefresh is left null here; toNBT fills it with now plus 48 hours before
        // writing.
        this.resourceTypeId = new Random().nextInt(6);

        this.conquerorFellowshipID = null;
        this.conquerorFellowshipName = null;
    }
    
    public String getName() {
        return this.name;
    }
    
    public int getX() {
        return this.xPos;
    }
    
    public int getY() {
        return this.yPos;
    }
    
    public int getZ() {
        return this.zPos;
    }
    
    public UUID getOwningFellowshipID() {
        return this.owningFellowshipID;
    }
    
    public String getOwningFellowshipName() {
        return this.owningFellowshipName;
    }
    
    public FactionPointer getFaction() {
        return this.faction;
    }
    
    public boolean isConquered() {
        return this.isConquered;
    }
    
    public void setConquered(boolean val) {
        this.isConquered = val;
    }
    
    public Instant getCanBeConqueredAfter() {
        return this.canBeConqueredAfter;
    }
    
    public void setCanBeConqueredAfter(Instant newInstant) {
        this.canBeConqueredAfter = newInstant;
    }
    
    public UUID getConquerorFellowshipID() {
        return this.conquerorFellowshipID;
    }
    
    public void setConquerorFellowshipID(UUID newUUID) {
        this.conquerorFellowshipID = newUUID;
    }
    
    public String getConquerorFellowshipName() {
        return this.conquerorFellowshipName;
    }
    
    public void setConquerorFellowshipName(String newName) {
        this.conquerorFellowshipName = newName;
    }
    
    public Instant getNextResourcesRefresh() {
        return this.nextResourcesRefresh;
    }
    
    public UUID getNextSiegedByFsId() {
        return this.nextSiegedByFsId;
    }
    
    public void setNextSiegedByFsId(UUID val) {
        this.nextSiegedByFsId = val;
    }
    
    public String getNameToShow() {
        return this.nameToShow;
    }
    
    public void setNameToShow(String val) {
        this.nameToShow = val;
    }
    
    public int getResourceTypeId() {
        return this.resourceTypeId;
    }
    
    public void setResourceTypeId(int val) {
        this.resourceTypeId = val;
    }
    
    /**
     * Returns the live array, so changes made to it change this castle without a setter call.
     */
    public int[] getUpgrades() {
        return this.upgrades;
    }
    
    public void setUpgrades(int[] val) {
        this.upgrades = val;
    }
    
    /**
     * Clearing isPlannedSiege first opens the one-hour isUnderSiege window starting now.
     * shouldSave lets a caller that saves later skip marking the level data dirty.
     */
    public void startSiege(boolean shouldSave, ServerWorld world) {
        this.isPlannedSiege = false;
        this.siegeStartTime = Instant.now();
        IFormattableTextComponent message = new StringTextComponent("Началась осада крепости ").func_230529_a_(getFormattedCastleName());
        getInvolvedPlayers(world).forEach(player -> notifySiegeStarted(message, player));
        if (shouldSave) LOTRLevelData.serverInstance().markDirty();
    }
    
    public boolean isUnderSiege() {
        // True only strictly inside the hour after siegeStartTime, and only once the siege has
        // been started. Example: a start at 12:00 gives true at 12:30, false at 13:00, and false
        // at any time while isPlannedSiege is still set; with Instant.MIN that hour is long past,
        // so the result is false.
        return !isPlannedSiege && Instant.now().isAfter(siegeStartTime) && Instant.now().isBefore(siegeStartTime.plus(1, ChronoUnit.HOURS));
    }
    
    /**
     * conquerorFellowship must be non-null. Its ID is stored before the players are collected, so
     * getInvolvedPlayers already includes the sieging fellowship. Nothing is marked dirty here.
     */
    public void scheduleSiege(Instant siegeStartTime, ServerWorld world, Fellowship conquerorFellowship) {
        this.siegeStartTime = siegeStartTime;
        this.isPlannedSiege = true;
        this.nextSiegedByFsId = conquerorFellowship.getFellowshipId();
        IFormattableTextComponent message = new StringTextComponent("Осада крепости ").func_230529_a_(getFormattedCastleName())
                .func_230529_a_(new StringTextComponent(" назначена на " + siegeStartTime.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))));
        getInvolvedPlayers(world).forEach(player -> notifySiegeScheduled(message, player));
    }
    
    public void endSiege(ServerWorld world) {
        // Players are collected before nextSiegedByFsId is cleared, so members of the sieging
        // fellowship still get the message. siegeStartTime and the conquest state are left
        // unchanged.
        IFormattableTextComponent message = new StringTextComponent("Осада крепости ").func_230529_a_(getFormattedCastleName()).func_230529_a_(new StringTextComponent(" окончена"));
        getInvolvedPlayers(world).forEach(player -> notifySiegeEnd(message, player));
        this.nextSiegedByFsId = null;
        this.isPlannedSiege = false;
    }
    
    //the sieging fellowship takes the castle, or takes it back when it is the owner; once per siege
    public void conquer(ServerWorld world) {
        // Blocks a second conquest within one siege, because the next line moves
        // canBeConqueredAfter to the end of the current siege hour. Example: a siege starts at
        // 12:00, a conquer at 12:20 sets the limit to 13:00, and a call at 12:40 then returns
        // here.
        if (nextSiegedByFsId == null || Instant.now().isBefore(canBeConqueredAfter)) return;
        this.canBeConqueredAfter = siegeStartTime.plus(1, ChronoUnit.HOURS);
        // When the sieging fellowship is the owner, the conquest is undone instead, and only
        // players within 64 of the castle are told.
        if (nextSiegedByFsId.equals(owningFellowshipID)) {
            this.isConquered = false;
            this.conquerorFellowshipID = null;
            this.conquerorFellowshipName = null;
            world.func_217369_A().stream().filter(this::isCloseToCastleForRelease).forEach(CastleData::notifyReleased);
        } else {
            Fellowship conqueror = FellowshipServerData.getFellowship(world, nextSiegedByFsId);
            this.isConquered = true;
            this.conquerorFellowshipID = nextSiegedByFsId;
            // If the fellowship lookup fails, the castle still counts as conquered, with a null
            // conqueror name.
            this.conquerorFellowshipName = conqueror != null ? conqueror.getFellowshipName() : null;
            world.func_217369_A().stream().filter(this::isCloseToCastleForCapture).forEach(CastleData::notifyCaptured);
        }
    }
    
    private IFormattableTextComponent getFormattedCastleName() {
        // Players see the display name, not the fixed name, coloured gold.
        return new StringTextComponent(nameToShow).func_240699_a_(TextFormatting.GOLD);
    }

    //online members of the owning and the sieging fellowship
    private List<ServerPlayerEntity> getInvolvedPlayers(ServerWorld world) {
        // Both fellowships are looked up again for every player; a null ID or a fellowship that is
        // not found matches no one.
        return world.func_217369_A().stream().filter(player -> Stream.of(owningFellowshipID, nextSiegedByFsId).filter(Objects::nonNull)
                .map(id -> FellowshipServerData.getFellowship(world, id)).anyMatch(fs -> fs != null && fs.isFellowshipMember(player.func_110124_au())))
                .collect(Collectors.toList());
    }

    //resets conquest and siege properties and schedules the next resources refresh
    public void reset() {
        // upgrades, resourceTypeId and alreadyTookResources are not touched.
        this.isConquered = false;
        this.conquerorFellowshipID = null;
        this.conquerorFellowshipName = null;
        this.nextSiegedByFsId = null;
        this.isPlannedSiege = false;
        this.siegeStartTime = Instant.MIN;
        this.canBeConqueredAfter = Instant.MIN;
        // Unlike the 48 hours used at creation, a reset sets the next refresh 72 hours ahead.
        this.nextResourcesRefresh = Instant.now().plus(72, ChronoUnit.HOURS);
    }
    
    //puts the stack into the castle's treasury chest, the first one within the castle's area; false if it does not take all of it
    public boolean putInTreasury(World world, ItemStack stack) {
        // Matches chests in a square around the castle in x and z, with height ignored: with
        // radius r, a chest at xPos+r counts and one at xPos+r+1 does not. The first match in the
        // world's tile order is used; no chest in range gives false.
        int radius = BannerProtectionLevels.SIEGE_MID.getProtectionRadius();
        return world.field_147482_g.stream().filter(CastleData::isTreasuryChest)
                .filter(tile -> Math.abs(tile.func_174877_v().func_177958_n() - xPos) <= radius && Math.abs(tile.func_174877_v().func_177952_p() - zPos) <= radius)
                .findFirst().map(tile -> stackIntoTreasury(world, stack, tile)).orElse(false);
    }
    
    //true when every slot holds a stack at its max size
    private static boolean isFull(IInventory inventory) {
        // An inventory with no slots counts as full.
        return IntStream.range(0, inventory.func_70302_i_()).allMatch((slot) -> {
            ItemStack itemstack = inventory.func_70301_a(slot);
            return itemstack.func_190916_E() >= itemstack.func_77976_d();
        });
    }

    public CompoundNBT toNBT() {
        CompoundNBT nbt = new CompoundNBT();
        ListNBT players = new ListNBT();
        // Player IDs are written in list order, and of reads them back in the same order.
        for(UUID id : alreadyTookResources) {
            players.add(NBTUtil.func_240626_a_(id));
        }

        nbt.func_74778_a("name", this.name);
        nbt.func_74778_a("nameToShow", this.nameToShow);
        nbt.func_74768_a("x", this.xPos);
        nbt.func_74768_a("y", this.yPos);
        nbt.func_74768_a("z", this.zPos);
        // Null IDs become the all-ones UUID and null names the text "EMPTY"; of turns both back
        // into null.
        nbt.func_186854_a("fsId", Optional.ofNullable(this.owningFellowshipID).orElse(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")));
        nbt.func_74778_a("fsName", Optional.ofNullable(this.owningFellowshipName).orElse("EMPTY"));
        nbt.func_74778_a("faction", this.faction.getNameString());
        nbt.func_74757_a("conquered", this.isConquered);
        nbt.func_186854_a("conquerorFellowshipID", Optional.ofNullable(this.conquerorFellowshipID).orElse(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")));
        nbt.func_74778_a("conquerorFellowshipName", Optional.ofNullable(this.conquerorFellowshipName).orElse("EMPTY"));
        nbt.func_74757_a("isPlannedSiege", this.isPlannedSiege);
        // Instants are saved as their text form and parsed back with Instant.parse.
        nbt.func_74778_a("siegeStartTime", this.siegeStartTime.toString());
        nbt.func_74778_a("canBeConqueredAfter", this.canBeConqueredAfter.toString());
        // This also changes the object: a castle built without a refresh time gets one here and
        // keeps it in memory.
        if(nextResourcesRefresh == null) nextResourcesRefresh = Instant.now().plus(48, ChronoUnit.HOURS);
        nbt.func_186854_a("nextSiegedByFsId", Optional.ofNullable(this.nextSiegedByFsId).orElse(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")));
        nbt.func_74768_a("resourceTypeId", this.resourceTypeId);
        // The array is written whatever its length; of returns the stored array as it is.
        nbt.func_74783_a("upgrades", this.upgrades);
        nbt.func_74778_a("nextResourcesRefresh", this.nextResourcesRefresh.toString());
        nbt.func_218657_a("players", players);
        return nbt;
    }

    public static CastleData of(CompoundNBT nbt) {
        UUID fsId = nbt.func_186857_a("fsId");
        UUID conqFsId = nbt.func_186857_a("conquerorFellowshipID");
        UUID nextSiegedByFsId = nbt.func_186857_a("nextSiegedByFsId");
        String fsName = nbt.func_74779_i("fsName");
        List<UUID> players = new ArrayList<>();
        for(INBT nbtPlayer : nbt.func_150295_c("players", 11)) {
            players.add(NBTUtil.func_186860_b(nbtPlayer));
        }
        return new CastleData(nbt.func_74779_i("name"),
                nbt.func_74779_i("nameToShow"),
                nbt.func_74762_e("x"),
                nbt.func_74762_e("y"),
                nbt.func_74762_e("z"),
                fsId.equals(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")) ? null : fsId,
                fsName.equals("EMPTY") ? null : fsName,
                FactionPointer.of(new ResourceLocation(nbt.func_74779_i("faction"))),
                nbt.func_74767_n("conquered"),
                conqFsId.equals(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")) ? null : conqFsId,
                !nbt.func_74779_i("conquerorFellowshipName").equals("EMPTY") && !nbt.func_74779_i("conquerorFellowshipName").equals("") ? nbt.func_74779_i("conquerorFellowshipName") : null,
                nbt.func_74767_n("isPlannedSiege"),
                nbt.func_74779_i("siegeStartTime").equals("") ? Instant.MIN : Instant.parse(nbt.func_74779_i("siegeStartTime")),
                nbt.func_74779_i("canBeConqueredAfter").equals("") ? Instant.MIN : Instant.parse(nbt.func_74779_i("canBeConqueredAfter")),
                nextSiegedByFsId.equals(UUID.fromString("ffffffff-ffff-ffff-ffff-ffffffffffff")) ? null : nextSiegedByFsId,
                nbt.func_74762_e("resourceTypeId"),
                nbt.func_74759_k("upgrades"),
                nbt.func_74779_i("nextResourcesRefresh").equals("") ? Instant.now().plus(48, ChronoUnit.HOURS) : Instant.parse(nbt.func_74779_i("nextResourcesRefresh")),
                players
        );
    }
    
    /**
     * Six fixed sets of item stacks with their counts, the same number as the 0 to 5 range that
     * resourceTypeId is drawn from.
     */
    public enum ResourceType {
        FERROUS_METALS(new ItemStack(LOTRItems.MORGUL_IRON_ORE_STONE.get(), 32), new ItemStack(Items.field_221552_E, 32), new ItemStack(LOTRItems.LEAD_ORE.get(), 24)),
        NON_FERROUS_METALS(new ItemStack(LOTRItems.TIN_ORE.get(), 20), new ItemStack(LOTRItems.COPPER_ORE.get(), 20), new ItemStack(LOTRItems.SILVER_ORE.get(), 20), new ItemStack(Items.field_221551_D, 16)),
        GEMS(new ItemStack(LOTRItems.RUBY.get(), 2), new ItemStack(LOTRItems.AMETHYST.get(), 2), new ItemStack(LOTRItems.TOPAZ.get(), 2), new ItemStack(LOTRItems.SAPPHIRE.get(), 2), new ItemStack(Items.field_151166_bC, 2), new ItemStack(Items.field_151045_i, 2), new ItemStack(LOTRItems.GEM_DUST.get(), 6)),
        ALCHEMY(new ItemStack(LOTRItems.SULFUR.get(), 32), new ItemStack(LOTRItems.NITER.get(), 32), new ItemStack(LOTRItems.SALT.get(), 32), new ItemStack(LOTRItems.CINNABAR_ORE.get(), 12), new ItemStack(Items.field_151044_h, 64)),
        HERBS(new ItemStack(LOTRItems.ATHELAS.get(), 16), new ItemStack(LOTRItems.ACONITUM.get(), 16), new ItemStack(LOTRItems.PANAX.get(), 10), new ItemStack(LOTRItems.MORGUL_SHROOM.get(), 10)),
        MATERIALS(new ItemStack(Items.field_151008_G, 32), new ItemStack(Items.field_151116_aA, 48), new ItemStack(Items.field_151145_ak, 32), new ItemStack(Items.field_151007_F, 32), new ItemStack(Items.field_221603_aE, 20), new ItemStack(LOTRItems.BEESWAX.get(), 20), new ItemStack(LOTRItems.BLUBBER.get(), 10));
    
        private final ItemStack[] items;
        
        ResourceType(ItemStack... items) {
            this.items = items;
        }
        
        public List<ItemStack> getItems() {
            // The list cannot be resized or written to, but its stacks are the enum's own
            // instances, shared by every caller.
            return Collections.unmodifiableList(Arrays.asList(items));
        }
    }

    /**
     * Returns Boolean so the result fits the Optional map in putInTreasury. A missing or full
     * inventory gives false at once.
     */
    private static Boolean stackIntoTreasury(World world, ItemStack stack, TileEntity tile) {
        IInventory treasuryInventory = HopperTileEntity.func_195484_a(world, tile.func_174877_v());
        if (treasuryInventory == null) {
            return false;
        } else if (isFull(treasuryInventory)) {
            return false;
        } else {
            // Only the item and count are carried into a new stack, so the caller's stack is never
            // the one passed on for insertion.
            ItemStack itemStuck = new ItemStack(stack.func_77973_b(), stack.func_190916_E());

            do {
                itemStuck = HopperTileEntity.func_174918_a(null, treasuryInventory, itemStuck, null);
                if (itemStuck.func_190926_b()) {
                    treasuryInventory.func_70296_d();
                    return true;
                }
            } while(itemStuck.func_190926_b() && isFull(treasuryInventory));

            return false;
        }
    }

    private static boolean isTreasuryChest(TileEntity tile) {
        return tile instanceof TreasuryChestTileEntity;
    }

    private static void notifyCaptured(ServerPlayerEntity player) {
        // Sent with the flag set true, while the three siege notifiers below pass false.
        player.func_146105_b(new StringTextComponent("Крепость была захвачена"), true);
    }

    private boolean isCloseToCastleForCapture(ServerPlayerEntity player) {
        // Straight-line distance of at most 64 from the castle's coordinates; the release check
        // below uses the same limit.
        return Math.sqrt(player.func_195048_a(Vector3d.func_237489_a_(new Vector3i(xPos, yPos, zPos)))) <= 64.0;
    }

    private static void notifyReleased(ServerPlayerEntity player) {
        player.func_146105_b(new StringTextComponent("Крепость была отвоёвана"), true);
    }

    private boolean isCloseToCastleForRelease(ServerPlayerEntity player) {
        return Math.sqrt(player.func_195048_a(Vector3d.func_237489_a_(new Vector3i(xPos, yPos, zPos)))) <= 64.0;
    }

    /**
     * The three siege notifiers are separate methods, but each sends the prebuilt message it is
     * given.
     */
    private static void notifySiegeEnd(IFormattableTextComponent message, ServerPlayerEntity player) {
        player.func_146105_b(message, false);
    }

    private static void notifySiegeScheduled(IFormattableTextComponent message, ServerPlayerEntity player) {
        player.func_146105_b(message, false);
    }

    private static void notifySiegeStarted(IFormattableTextComponent message, ServerPlayerEntity player) {
        player.func_146105_b(message, false);
    }
}
