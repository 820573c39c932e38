package lotr.common.item;

import net.minecraft.item.Item;

/**
 * A match carried in the pocket; one is struck, and used up, to light a fire such as an alembic's.
 */
public class PocketMatchItem extends Item {
	public PocketMatchItem(Item.Properties properties) {
		// All behaviour here comes from the properties passed in.
		super(properties);
	}
}
