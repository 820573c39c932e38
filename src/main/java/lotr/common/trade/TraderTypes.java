/*
 * Defines the built-in trader type ids as constants, each a ResourceLocation in the "lotr"
 * namespace, built while the class initialises. Every constant goes through make, which builds the
 * id, and then validate. During data generation, validate records the id in the shared
 * TRADER_TYPES set and throws on a repeat. The constants are static initialisers, so the check
 * runs in declaration order the first time the class is loaded, and a duplicate fails that load.
 * Outside data generation the set is left empty and ids are returned unchecked.
 */
package lotr.common.trade;

import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.DatagenModLoader;

public class TraderTypes {
    /**
     * This is declared above every constant because static initialisers run top to bottom. The set
     * must already exist when make runs for the first constant, or validate would hit a null set
     * during data generation. It holds only ids made while data generation runs.
     */
    public static final Set<ResourceLocation> TRADER_TYPES = Sets.newHashSet();
    /**
     * Each id is the "lotr" namespace plus the path given, so this one becomes lotr:hobbit_farmer,
     * and paths must be unique across the list.
     */
    public static final ResourceLocation HOBBIT_FARMER = make("hobbit_farmer");
    public static final ResourceLocation GALADHRIM_SMITH = make("galadhrim_smith");
    public static final ResourceLocation LINDON_SMITH = make("lindon_smith");
    public static final ResourceLocation RIVENDELL_SMITH = make("rivendell_smith");
    public static final ResourceLocation ANGMAR_CHIEFTAIN = make("angmar_chieftain");
    public static final ResourceLocation MORDOR_CHIEFTAIN = make("mordor_chieftain");
    public static final ResourceLocation DOL_GULDUR_WARLOCK = make("dol_guldur_warlock");
    public static final ResourceLocation ROHAN_FARMER = make("rohan_farmer");
    public static final ResourceLocation ROHAN_HERBALIST = make("rohan_herbalist");
    public static final ResourceLocation ROHAN_SMITH = make("rohan_smith");
    public static final ResourceLocation DALE_INNKEEPER = make("dale_innkeeper");
    public static final ResourceLocation DALE_SMITH = make("dale_smith");
    public static final ResourceLocation UMBAR_INNKEEPER = make("umbar_innkeeper");
    public static final ResourceLocation UMBAR_SMITH = make("umbar_smith");
    public static final ResourceLocation URUK_CHIEFTAIN = make("uruk_chieftain");
    public static final ResourceLocation GUNDABAD_CHIEFTAIN = make("gundabad_chieftain");
    public static final ResourceLocation BREE_FARMER = make("bree_farmer");
    public static final ResourceLocation BREE_INNKEEPER = make("bree_innkeeper");
    public static final ResourceLocation DUNLAND_CHIEFTAIN = make("dunland_chieftain");
    public static final ResourceLocation DUNLAND_JUNK_DEALER = make("dunland_junk_dealer");
    public static final ResourceLocation GONDOR_FARMER = make("gondor_farmer");
    public static final ResourceLocation GONDOR_SMITH = make("gondor_smith");
    public static final ResourceLocation GONDOR_HERBALIST = make("gondor_herbalist");
    public static final ResourceLocation GONDOR_STONECUTTER = make("gondor_stonecutter");
    public static final ResourceLocation BLUE_MOUNTAINS_SMITH = make("blue_mountains_smith");
    public static final ResourceLocation DURINS_FOLK_SMITH = make("durins_folk_smith");
    public static final ResourceLocation DWARVEN_JEWELER = make("dwarven_jeweler");
    public static final ResourceLocation DWARVEN_STONECUTTER = make("dwarven_stonecutter");
    public static final ResourceLocation DWARVEN_INNKEEPER = make("dwarven_innkeeper");
    public static final ResourceLocation HARAD_CARAVAN_MERCHANT = make("harad_caravan_merchant");
    public static final ResourceLocation HARAD_SMITH = make("harad_smith");
    public static final ResourceLocation HARAD_MERCHANT = make("harad_merchant");
    public static final ResourceLocation KHAND_SMITH = make("khand_smith");
    public static final ResourceLocation KHAND_MERCHANT = make("khand_merchant");
    public static final ResourceLocation WOOD_ELVEN_SMITH = make("wood_elven_smith");
    public static final ResourceLocation DORWINION_SMITH = make("dorwinion_smith");
    public static final ResourceLocation DORWINION_MERCHANT = make("dorwinion_merchant");
    public static final ResourceLocation DORWINION_JEWELER = make("dorwinion_jeweler");
    public static final ResourceLocation RHUDEL_SMITH = make("rhudel_smith");
    public static final ResourceLocation RHUDEL_MERCHANT = make("rhudel_merchant");
    public static final ResourceLocation RHUDEL_HERBALIST = make("rhudel_herbalist");
    public static final ResourceLocation RHUDEL_JEWELER = make("rhudel_jeweler");
    public static final ResourceLocation HALF_TROLL_SHAMAN = make("half_troll_shaman");

    /**
     * This is private, so only the constants above feed ids through the duplicate check.
     */
    private static ResourceLocation make(String pId) {
        return validate(new ResourceLocation("lotr", pId));
    }

    // Duplicate ids are only tracked and rejected while running data generation
    private static ResourceLocation validate(ResourceLocation pId) {
        if (DatagenModLoader.isRunningDataGen()) {
            // Set.add returns false when an equal id is already present. For example, a second
            // make("rohan_smith") would reach the else branch and throw, failing class
            // initialisation.
            if (TRADER_TYPES.add(pId)) {
                return pId;
            } else {
                throw new IllegalArgumentException(pId + " is already a registered built-in extended trader type");
            }
        } else {
            // Outside data generation nothing is recorded, so TRADER_TYPES stays empty and
            // duplicate ids pass unnoticed.
            return pId;
        }
    }
}
