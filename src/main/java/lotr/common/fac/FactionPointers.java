/*
 * Named pointers to each of the mod's factions, all in the "lotr" namespace. Making a pointer does
 * not create the Faction itself; that object is fetched only when the pointer is resolved.
 */
package lotr.common.fac;

import net.minecraft.util.ResourceLocation;

/**
 * Pointers to the mod's factions.
 */
public class FactionPointers {
	/**
	 * Ten of these paths are in Faction's evil set: angmar, dol_guldur, dunland, half_trolls,
	 * isengard, khand, mordor, near_harad, northern_orcs and rhudel. The other thirteen count as
	 * the opposite side.
	 */
	public static final FactionPointer ANGMAR = of("angmar");
	public static final FactionPointer BLUE_MOUNTAINS = of("blue_mountains");
	public static final FactionPointer BREE = of("bree");
	public static final FactionPointer DALE = of("dale");
	public static final FactionPointer DOL_GULDUR = of("dol_guldur");
	public static final FactionPointer DORWINION = of("dorwinion");
	public static final FactionPointer DUNEDAIN_NORTH = of("dunedain_north");
	public static final FactionPointer DUNLAND = of("dunland");
	public static final FactionPointer DURINS_FOLK = of("durins_folk");
	public static final FactionPointer GONDOR = of("gondor");
	public static final FactionPointer HALF_TROLLS = of("half_trolls");
	public static final FactionPointer HIGH_ELVES = of("high_elves");
	public static final FactionPointer HOBBITS = of("hobbits");
	public static final FactionPointer ISENGARD = of("isengard");
	public static final FactionPointer KHAND = of("khand");
	public static final FactionPointer LOTHLORIEN = of("lothlorien");
	public static final FactionPointer MORDOR = of("mordor");
	public static final FactionPointer NEAR_HARAD = of("near_harad");
	public static final FactionPointer NORTHERN_ORCS = of("northern_orcs");
	public static final FactionPointer RHUDEL = of("rhudel");
	public static final FactionPointer ROHAN = of("rohan");
	/**
	 * "unaligned" is not in Faction's evil set. It therefore resolves like the good factions: its
	 * name shows in green and it has a bad relation with every evil faction.
	 */
	public static final FactionPointer UNALIGNED = of("unaligned");
	public static final FactionPointer WOODLAND_REALM = of("woodland_realm");

	/**
	 * Each call builds a new pointer, so compare pointers with matches or getName rather than by
	 * identity. For GONDOR, getNameString gives "lotr:gondor".
	 */
	private static FactionPointer of(String name) {
		return FactionPointer.of(new ResourceLocation("lotr", name));
	}
}
