/*
 * Each protection level carries a fixed radius given to its constructor; NONE and CUSTOM carry
 * zero, and two siege levels are flagged by isSiegeProtection.
 */
package lotr.common.bannerprotection;

public enum BannerProtectionLevels {
    NONE(0),
    COPPER(4),
    BRONZE(8),
    SILVER(16),
    GOLD(32),
    DUNGEON(113),
    CUSTOM(0),
    SIEGE_MID(46),
    SIEGE_OUTER(112);

    private final int protectionRadius;

    BannerProtectionLevels(int range) {
        this.protectionRadius = range;
    }

    public boolean isSiegeProtection() {
        return this == SIEGE_MID || this == SIEGE_OUTER;
    }

    public int getProtectionRadius() {
        return this.protectionRadius;
    }
}
