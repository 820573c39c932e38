package lotr.common.world.gen.feature;

/**
 * Trees gathered in clusters: a cluster of count trees grows in one chunk of chance.
 */
public class TreeCluster {
	/**
	 * Plain values: of() performs no checks on either number.
	 */
	public final int count;
	public final int chance;

	private TreeCluster(int count, int chance) {
		this.count = count;
		this.chance = chance;
	}

	public static TreeCluster of(int count, int chance) {
		return new TreeCluster(count, chance);
	}
}
