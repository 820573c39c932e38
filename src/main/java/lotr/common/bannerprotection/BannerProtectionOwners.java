/*
 * Three banner owner kinds, each with an id equal to its ordinal; getByID throws for ids outside 0
 * to 2.
 */
package lotr.common.bannerprotection;

public enum BannerProtectionOwners {
	FACTION,
	PLAYER,
	NONE;
	
	private final int id;
	
	BannerProtectionOwners() {
		this.id = this.ordinal();
	}
	
	public int getId() {
		return id;
	}
	
	private static final BannerProtectionOwners[] values = values();
	
	public static BannerProtectionOwners getByID(int ordinal) {
		return values[ordinal];
	}
}
