// Stand-in for Minecraft's damage source: a type name, flags and the entities behind it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    /**
     * No creative flag here; Minecraft's out-of-world source also hurts creative players.
     */
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
    public static final DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
    public static final DamageSource field_82729_p = new DamageSource("fallingBlock");
    public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

    public final String field_76373_n;
    private boolean unblockable;
    private boolean projectile;
    private boolean magic;
    private boolean fire;

    public DamageSource(String type) {
        this.field_76373_n = type;
    }

    public static DamageSource func_76358_a(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    /** Damage of an arrow, credited to its shooter. */
    public static DamageSource func_203096_a(Entity arrow, Entity shooter) {
        return new IndirectEntityDamageSource("arrow", arrow, shooter).func_76349_b();
    }

    /** Thorns damage from the entity. */
    public static DamageSource func_92087_a(Entity source) {
        // Not marked as thorns damage here, as Minecraft's thorns source is.
        return new EntityDamageSource("thorns", source).func_82726_p();
    }

    public static DamageSource func_76365_a(PlayerEntity player) {
        return new EntityDamageSource("player", player);
    }

    public DamageSource func_76348_h() {
        unblockable = true;
        return this;
    }

    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }

    public DamageSource func_82726_p() {
        magic = true;
        return this;
    }

    public DamageSource func_76361_j() {
        fire = true;
        return this;
    }

    public String func_76355_l() {
        return field_76373_n;
    }

    /** isUnblockable */
    public boolean func_76363_c() {
        return unblockable;
    }

    public boolean func_76352_a() {
        return projectile;
    }

    public boolean func_82725_o() {
        return magic;
    }

    private boolean explosion;

    public DamageSource func_94540_d() {
        explosion = true;
        return this;
    }

    public boolean func_94541_c() {
        return explosion;
    }

    public boolean func_76347_k() {
        return fire;
    }

    /** The entity ultimately responsible (for an arrow, its shooter). */
    public Entity func_76346_g() {
        return null;
    }

    /** The entity that directly dealt the damage. */
    public Entity func_76364_f() {
        return func_76346_g();
    }
}
