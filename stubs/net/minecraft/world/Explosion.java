// Stand-in for Minecraft's explosion: every non-air block within its radius is affected; the bus may spare some before they are destroyed.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;

public class Explosion {
    public enum Mode { NONE, BREAK, DESTROY }

    private final World world;
    private final Entity exploder;
    private final double x, y, z;
    private final float size;
    private final List<BlockPos> affectedBlocks = new ArrayList<>();

    public Explosion(World world, Entity exploder, double x, double y, double z, float size) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
    }

    /** Finds the blocks in reach and lets the bus change the list. */
    public void func_77278_a() {
        int r = (int) Math.ceil(size);
        BlockPos centre = new BlockPos(x, y, z);
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    BlockPos p = centre.func_177982_a(dx, dy, dz);
                    // A plain sphere; Minecraft casts rays weakened by blast resistance and also
                    // hurts entities.
                    if (dx * dx + dy * dy + dz * dz <= size * size && !world.func_180495_p(p).isAir()) affectedBlocks.add(p);
                }
        // Entity list always empty.
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, this, new ArrayList<>()));
    }

    /** Destroys what is left in the list. */
    public void func_77279_a(boolean spawnParticles) {
        for (BlockPos p : affectedBlocks) world.func_175655_b(p, false);
    }

    public Entity func_94613_c() {
        return exploder;
    }

    public List<BlockPos> func_180343_e() {
        return affectedBlocks;
    }
}
