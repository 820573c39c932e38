/*
 * Maps each banner kind to its standing block, hanging block, item and faction, all held as
 * registry handles so the objects are looked up lazily. The two static helpers walk every constant
 * in declaration order and resolve one handle each into a block array.
 */
package lotr.common.bannerprotection;

import java.util.ArrayList;
import java.util.List;

import lotr.common.fac.FactionPointer;
import lotr.common.fac.FactionPointers;
import lotr.common.init.LOTRBlocks;
import lotr.common.init.LOTRItems;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;

/**
 * Every constant passes the same WALL_BANNER handle as its hanging block, so only the standing
 * block and item differ between banners. The faction need not match the constant's name: LINDON
 * maps to HIGH_ELVES and GUNDABAD to NORTHERN_ORCS.
 */
public enum BannerTypes {

    DUNEDAIN(LOTRBlocks.DUNEDAIN_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.DUNEDAIN_BANNER, FactionPointers.DUNEDAIN_NORTH),
    GONDOR(LOTRBlocks.GONDOR_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.GONDOR_BANNER, FactionPointers.GONDOR),
    ROHAN(LOTRBlocks.ROHAN_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.ROHAN_BANNER, FactionPointers.ROHAN),

    DALE(LOTRBlocks.DALE_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.DALE_BANNER, FactionPointers.DALE),
    LINDON(LOTRBlocks.LINDON_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.LINDON_BANNER, FactionPointers.HIGH_ELVES),
    LOTHLORIEN(LOTRBlocks.LOTHLORIEN_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.LOTHLORIEN_BANNER, FactionPointers.LOTHLORIEN),
    DORWINION(LOTRBlocks.DORWINION_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.DORWINION_BANNER, FactionPointers.DORWINION),
    WOODLAND_REALM(LOTRBlocks.WOODLAND_REALM_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.WOODLAND_REALM_BANNER, FactionPointers.WOODLAND_REALM),
    BLUE_MOUNTAINS(LOTRBlocks.BLUE_MOUNTAINS_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.BLUE_MOUNTAINS_BANNER, FactionPointers.BLUE_MOUNTAINS),
    DURINS_FOLK(LOTRBlocks.DURINS_FOLK_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.DURINS_FOLK_BANNER, FactionPointers.DURINS_FOLK),

    MORDOR(LOTRBlocks.MORDOR_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.MORDOR_BANNER, FactionPointers.MORDOR),
    GUNDABAD(LOTRBlocks.GUNDABAD_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.GUNDABAD_BANNER, FactionPointers.NORTHERN_ORCS),
    ANGMAR(LOTRBlocks.ANGMAR_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.ANGMAR_BANNER, FactionPointers.ANGMAR),
    DOL_GULDUR(LOTRBlocks.DOL_GULDUR_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.DOL_GULDUR_BANNER, FactionPointers.DOL_GULDUR),
    ISENGARD(LOTRBlocks.ISENGARD_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.ISENGARD_BANNER, FactionPointers.ISENGARD),
    DUNLAND(LOTRBlocks.DUNLAND_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.DUNLAND_BANNER, FactionPointers.DUNLAND),
    RHUDEL(LOTRBlocks.RHUDEL_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.RHUDEL_BANNER, FactionPointers.RHUDEL),
    KHAND(LOTRBlocks.KHAND_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.KHAND_BANNER, FactionPointers.KHAND),
    NEAR_HARAD(LOTRBlocks.NEAR_HARAD_BANNER, LOTRBlocks.WALL_BANNER, LOTRItems.NEAR_HARAD_BANNER, FactionPointers.NEAR_HARAD);

    private final RegistryObject<Block> standingBlock;
    private final RegistryObject<Block> hangingBlock;
    private final RegistryObject<Item> bannerItem;
    /**
     * The faction this banner belongs to.
     */
    private final FactionPointer faction;

    BannerTypes(RegistryObject<Block> standingBlock, RegistryObject<Block> hangingBlock, RegistryObject<Item> item, FactionPointer faction) {
        this.standingBlock = standingBlock;
        this.hangingBlock = hangingBlock;
        bannerItem = item;
        this.faction = faction;
    }

    public RegistryObject<Block> getStandingBlock() {
        return standingBlock;
    }

    public RegistryObject<Block> getHangingBlock() {
        return hangingBlock;
    }

    public RegistryObject<Item> getBannerItem() {
        return bannerItem;
    }

    public FactionPointer getFaction() {
        return faction;
    }

    /**
     * Resolves each standing block handle with get(), so call it only once blocks are registered.
     * The result holds 19 entries in declaration order: index 0 is the DUNEDAIN banner and index
     * 18 is NEAR_HARAD.
     */
    public static Block[] getContainedStandingBlocks() {
        List<Block> containedBanners = new ArrayList<>();
        for (BannerTypes b : BannerTypes.values())
            containedBanners.add(b.getStandingBlock().get());

        return containedBanners.toArray(new Block[0]);
    }

    /**
     * Builds one entry per constant, just like the standing version. Because every constant shares
     * WALL_BANNER, the result holds that single block 19 times.
     */
    public static Block[] getContainedHangingBlocks() {
        List<Block> containedBanners = new ArrayList<>();
        for (BannerTypes b : BannerTypes.values())
            containedBanners.add(b.getHangingBlock().get());

        return containedBanners.toArray(new Block[0]);
    }
}
