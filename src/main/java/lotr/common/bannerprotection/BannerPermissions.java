package lotr.common.bannerprotection;

/**
 * Lists the kinds of action a banner permission can cover; values caches one array so callers
 * avoid a fresh copy per values() call.
 */
public enum BannerPermissions {
    EVERYTHING,
    DOORS,
    CRAFTING,
    CONTAINERS,
    EDITABLES,
    BEDS,
    FLICKABLES,
    KNOWLEDGE,
    BANNER;

    public static final BannerPermissions[] values = values();
}
