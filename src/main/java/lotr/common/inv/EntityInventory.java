package lotr.common.inv;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.Inventory;

/**
 * An inventory that belongs to an entity, under a name.
 */
public class EntityInventory extends Inventory {
	protected final Entity theEntity;
	private final String name;

	public EntityInventory(Entity entity, int size, String name) {
		// The size is fixed here; the entity and name are kept as given, and getName returns the
		// name unchanged.
		super(size);
		this.theEntity = entity;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
