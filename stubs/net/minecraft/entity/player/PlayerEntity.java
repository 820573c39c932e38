// Stand-in for Minecraft's player: profile, inventory and the player tick events; a living player picks up what it touches.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class PlayerEntity extends LivingEntity {
    private final GameProfile profile;
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();

    public PlayerEntity(World world, GameProfile profile) {
        super(EntityType.field_200729_aH, world);
        this.profile = profile;
        this.field_96093_i = profile.getId();
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        cooldowns.tick();
        super.func_70071_h_();
        if (!field_70170_p.func_201670_d() && func_110143_aJ() > 0F) {
            field_70170_p.func_175647_a(net.minecraft.entity.Entity.class, func_174813_aQ().func_186662_g(1.0D), e -> e != this).forEach(e -> e.func_70100_b_(this));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    public GameProfile func_146103_bH() {
        return profile;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(profile.getName());
    }

    public String func_195047_I_() {
        return profile.getName();
    }

    /** The held item and the armour and off-hand slots live in the inventory. */
    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        if (slot == EquipmentSlotType.MAINHAND) return field_71071_by.func_70448_g();
        return slot == EquipmentSlotType.OFFHAND ? field_71071_by.field_184439_c.get(0) : field_71071_by.field_70460_b.get(slot.func_188454_b());
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot == EquipmentSlotType.MAINHAND) field_71071_by.func_70299_a(field_71071_by.field_70461_c, stack);
        else if (slot == EquipmentSlotType.OFFHAND) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
    }

    /** dropInventory: everything the player carries falls into the world. */
    @Override
    protected void func_213337_cE() {
        field_71071_by.func_70436_m();
    }

    private final CooldownTracker cooldowns = new CooldownTracker();
    private final net.minecraft.util.FoodStats foodStats = new net.minecraft.util.FoodStats();
    private boolean shieldDisabled;
    private boolean sneaking;

    public CooldownTracker func_184811_cZ() {
        return cooldowns;
    }

    public net.minecraft.util.FoodStats func_71024_bL() {
        return foodStats;
    }

    /** canEat: while hungry, or whenever hunger is ignored. */
    public boolean func_71043_e(boolean ignoreHunger) {
        return ignoreHunger || foodStats.func_75121_c();
    }

    /** onFoodEaten: the food fills the player's hunger; a creative player keeps the stack. */
    @Override
    public ItemStack func_213357_a(net.minecraft.world.World world, ItemStack food) {
        foodStats.func_221410_a(food.func_77973_b(), food);
        return func_184812_l_() ? food : super.func_213357_a(world, food);
    }

    /** resetCooldown (attack strength) */
    public void func_184821_cY() {
    }

    /** disableShield: the raised shield is lowered and cools down. */
    public void func_190777_m(boolean sprinting) {
        // Always happens here and the flag is ignored; in Minecraft it comes by chance, certain
        // only when sprinting.
        shieldDisabled = true;
        if (func_184607_cu().func_77973_b() instanceof net.minecraft.item.ShieldItem) cooldowns.func_185145_a(func_184607_cu().func_77973_b(), 100);
        func_184602_cy();
    }

    public boolean func_191521_c(ItemStack stack) {
        return field_71071_by.func_70441_a(stack);
    }

    /** dropItem: into the world at the player's feet, to be picked up after 40 ticks; the client's copy spawns nothing. */
    public net.minecraft.entity.item.ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack);
        item.func_174867_a(40);
        if (!field_70170_p.field_72995_K) field_70170_p.func_217376_c(item);
        return item;
    }

    public final net.minecraft.inventory.container.Container field_71069_bz = new net.minecraft.inventory.container.PlayerContainer(field_71071_by, this);

    /** isSecondaryUseActive: sneaking makes a use the secondary one. */
    public boolean func_226563_dT_() {
        return sneaking;
    }

    public boolean func_213453_ef() {
        return sneaking;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void func_226284_e_(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** closeScreen: the open menu is closed. */
    public void func_71053_j() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        // Set to null here; in Minecraft the player's own inventory container becomes the open
        // menu again.
        field_71070_bA = null;
    }

    @Override
    public net.minecraft.util.SoundCategory func_184176_by() {
        return net.minecraft.util.SoundCategory.PLAYERS;
    }

    public net.minecraft.inventory.container.Container field_71070_bA;
    private int containerCounter;

    /** openContainer: the player's open menu becomes the provider's new container. */
    public java.util.OptionalInt func_213829_a(net.minecraft.inventory.container.INamedContainerProvider provider) {
        if (provider == null) return java.util.OptionalInt.empty();
        containerCounter = containerCounter % 100 + 1;
        field_71070_bA = provider.createMenu(containerCounter, field_71071_by, this);
        return java.util.OptionalInt.of(containerCounter);
    }

    /** interactOn: the bus may refuse; then the entity reacts to the right-click. */
    public net.minecraft.util.ActionResultType func_190775_a(net.minecraft.entity.Entity target, net.minecraft.util.Hand hand) {
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteractSpecific(this, hand, target))) return net.minecraft.util.ActionResultType.PASS;
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, target))) return net.minecraft.util.ActionResultType.PASS;
        return target.func_184230_a(this, hand);
    }

    /** attackTargetEntityWithCurrentItem: the bus may refuse; otherwise the target takes the player's attack damage. */
    public void func_71059_n(net.minecraft.entity.Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.AttackEntityEvent(this, target))) return;
        float damage = (float) func_233637_b_(net.minecraft.entity.ai.attributes.Attributes.field_233823_f_);
        // a falling, unmounted attacker strikes a vanilla critical; the critical hit event may allow or deny it
        boolean vanillaCritical = field_70143_R > 0F && !field_70122_E && func_184187_bx() == null && target instanceof LivingEntity;
        net.minecraftforge.event.entity.player.CriticalHitEvent hit = new net.minecraftforge.event.entity.player.CriticalHitEvent(this, target, vanillaCritical ? 1.5F : 1.0F, vanillaCritical);
        MinecraftForge.EVENT_BUS.post(hit);
        if (hit.getResult() == net.minecraftforge.eventbus.api.Event.Result.ALLOW || vanillaCritical && hit.getResult() == net.minecraftforge.eventbus.api.Event.Result.DEFAULT) damage *= hit.getDamageModifier();
        target.func_70097_a(net.minecraft.util.DamageSource.func_76365_a(this), damage);
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    public boolean func_175149_v() {
        // Always false here; Minecraft asks the player's game mode.
        return false;
    }

    public void func_146105_b(ITextComponent message, boolean actionBar) {
        // The action-bar flag is ignored; every message goes as chat.
        func_145747_a(message, func_110124_au());
    }

    private net.minecraft.entity.Pose forcedPose;

    public net.minecraft.entity.Pose getForcedPose() {
        return forcedPose;
    }

    public void setForcedPose(net.minecraft.entity.Pose pose) {
        forcedPose = pose;
    }

    private final java.util.Map<net.minecraft.stats.Stat<?>, Integer> stats = new java.util.HashMap<>();

    /** addStat */
    public void func_71029_a(net.minecraft.stats.Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int getStat(net.minecraft.stats.Stat<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    /** findAmmo: arrows in the offhand, then the inventory; empty when there are none. */
    @Override
    public ItemStack func_213356_f(ItemStack weapon) {
        // The weapon is ignored; Minecraft picks ammo by its kind, and a creative player always
        // gets an arrow.
        if (func_184592_cb().func_77973_b() instanceof net.minecraft.item.ArrowItem) return func_184592_cb();
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
            ItemStack s = field_71071_by.func_70301_a(i);
            if (s.func_77973_b() instanceof net.minecraft.item.ArrowItem) return s;
        }
        return ItemStack.field_190927_a;
    }

    /** getCooledAttackStrength: attacks are not timed here, so always fully charged. */
    public float func_184825_o(float adjust) {
        return 1.0F;
    }

    /** onItemPickup: the player takes up the entity (the pickup animation). */
    public void func_71001_a(net.minecraft.entity.Entity entity, int quantity) {
    }
}
