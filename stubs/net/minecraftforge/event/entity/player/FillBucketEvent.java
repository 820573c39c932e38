// Stand-in for Forge's event of a player using a bucket on the world; cancelling it stops it.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class FillBucketEvent extends PlayerEvent {
    /**
     * Has no filled bucket; Forge's event sets one through setFilledBucket, used with ALLOW.
     */
    private final ItemStack current;
    private final World world;
    private final RayTraceResult target;

    public FillBucketEvent(PlayerEntity player, ItemStack current, World world, RayTraceResult target) {
        super(player);
        this.current = current;
        this.world = world;
        this.target = target;
    }

    public ItemStack getEmptyBucket() {
        return current;
    }

    public World getWorld() {
        return world;
    }

    public RayTraceResult getTarget() {
        return target;
    }
}
