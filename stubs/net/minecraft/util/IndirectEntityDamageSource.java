// Stand-in for Minecraft's damage dealt through another entity (a projectile), credited to its source.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity indirect;

    public IndirectEntityDamageSource(String type, Entity direct, Entity indirect) {
        super(type, direct);
        this.indirect = indirect;
    }

    @Override
    public Entity func_76364_f() {
        return field_76386_o;
    }

    @Override
    public Entity func_76346_g() {
        return indirect;
    }
}
