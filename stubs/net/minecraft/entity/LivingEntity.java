// Stand-in for Minecraft's living entity: health, absorption, attributes, effects that tick, held items and damage.
package net.minecraft.entity;

import java.util.*;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.PotionEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeModifierManager attributes = new AttributeModifierManager();
    private final Map<Effect, EffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    private float absorption;
    private boolean dead;
    private LivingEntity revengeTarget;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    public int field_70737_aN;
    public int field_70725_aQ;
    /** moveStrafing and moveForward: the movement input that steers the entity (a rider's steers his mount). */
    public float field_70702_br;
    public float field_191988_bg;

    protected LivingEntity(EntityType<?> type, World world) {
        super(type, world);
        net.minecraft.entity.ai.attributes.AttributeModifierMap defaults = net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes.func_233835_a_(type);
        if (defaults != null) defaults.getDefaults().forEach((attribute, value) -> func_110148_a(attribute).func_111128_a(value));
        health = func_110138_aP();
    }

    /** registerAttributes: what every living entity has. */
    public static net.minecraft.entity.ai.attributes.AttributeModifierMap.MutableAttribute func_233639_cI_() {
        return net.minecraft.entity.ai.attributes.AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_).func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_);
    }

    @Override
    public void func_70071_h_() {
        // The update event is posted after the entity tick here; Minecraft posts it first and
        // skips the whole tick when it is cancelled.
        super.func_70071_h_();
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        if (field_70737_aN > 0) field_70737_aN--;
        if (field_70172_ad > 0) field_70172_ad--;
        if (revengeTarget != null && (!revengeTarget.func_70089_S() || field_70173_aa - revengeTimer > 100)) revengeTarget = null;
        if (jumping && func_233570_aj_()) func_70664_aZ();
        tickAI();
        func_213315_a(MoverType.SELF, net.minecraft.util.math.vector.Vector3d.field_186680_a);
        func_70679_bo();
        func_184608_ct();
        updateEquipmentModifiers();
    }

    /** The entity's own AI; mobs run their goals here. */
    protected void tickAI() {
    }

    private final Map<EquipmentSlotType, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlotType.class);

    /** A changed equipment slot takes the old stack's attribute modifiers off and puts the new stack's on, as the game does each tick. */
    private void updateEquipmentModifiers() {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.field_190927_a), now = func_184582_a(slot);
            if (ItemStack.func_77989_b(last, now)) continue;
            last.func_111283_C(slot).forEach((attribute, modifier) -> func_110148_a(attribute).func_111124_b(modifier));
            now.func_111283_C(slot).forEach((attribute, modifier) -> {
                func_110148_a(attribute).func_111124_b(modifier);
                func_110148_a(attribute).func_233767_b_(modifier);
            });
            lastEquipment.put(slot, now.func_77946_l());
        }
    }

    /** updatePotionEffects: ticks every active effect and removes those that ran out. */
    protected void func_70679_bo() {
        Iterator<Effect> it = new ArrayList<>(activeEffects.keySet()).iterator();
        while (it.hasNext()) {
            Effect effect = it.next();
            EffectInstance instance = activeEffects.get(effect);
            // No expiry event is posted, and effects run out on the client too, unlike Minecraft.
            if (instance != null && !instance.func_76455_a(this, () -> {})) {
                activeEffects.remove(effect);
                effect.func_111187_a(this, attributes, instance.func_76458_c());
                onEffectRemoved(instance);
            }
        }
    }

    public AttributeModifierManager func_233645_dx_() {
        return attributes;
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.func_233779_a_(attribute);
    }

    public double func_233637_b_(Attribute attribute) {
        return attributes.func_233790_b_(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float value) {
        health = Math.max(0F, Math.min(func_110138_aP(), value));
    }

    public float func_110138_aP() {
        return (float) func_233637_b_(Attributes.field_233818_a_);
    }

    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        // A zero or negative amount from the event is not skipped here, unlike Minecraft; a
        // negative one lowers health.
        if (func_110143_aJ() > 0) func_70606_j(func_110143_aJ() + event.getAmount());
    }

    public float func_110139_bj() {
        return absorption;
    }

    public void func_110149_m(float value) {
        absorption = Math.max(0F, value);
    }

    public boolean func_70644_a(Effect effect) {
        return activeEffects.containsKey(effect);
    }

    public EffectInstance func_70660_b(Effect effect) {
        return activeEffects.get(effect);
    }

    public Collection<EffectInstance> func_70651_bq() {
        return activeEffects.values();
    }

    public Map<Effect, EffectInstance> func_193076_bZ() {
        return activeEffects;
    }

    /** addPotionEffect: asks whether the effect applies (func_70687_e); a new effect applies its modifiers, an existing one is merged and re-applied. */
    public boolean func_195064_c(EffectInstance instance) {
        if (!func_70687_e(instance)) return false;
        EffectInstance old = activeEffects.get(instance.func_188419_a());
        // No potion-added event is posted here, unlike Forge.
        if (old == null) {
            activeEffects.put(instance.func_188419_a(), instance);
            instance.func_188419_a().func_111185_a(this, attributes, instance.func_76458_c());
            onEffectAdded(instance);
            return true;
        }
        if (old.func_199308_a(instance)) {
            old.func_188419_a().func_111187_a(this, attributes, old.func_76458_c());
            old.func_188419_a().func_111185_a(this, attributes, old.func_76458_c());
            onEffectAdded(old);
            return true;
        }
        return false;
    }

    public boolean func_195063_d(Effect effect) {
        EffectInstance old = activeEffects.remove(effect);
        if (old != null) {
            effect.func_111187_a(this, attributes, old.func_76458_c());
            onEffectRemoved(old);
        }
        return old != null;
    }

    /** An effect began or changed; a server player tells its client. */
    protected void onEffectAdded(EffectInstance instance) {
    }

    /** An effect ended or was removed; a server player tells its client. */
    protected void onEffectRemoved(EffectInstance instance) {
    }

    /** What the server's effect packets do on the client: the effect is put in as sent, or taken off. */
    public void setEffectFromServer(Effect effect, EffectInstance sent) {
        EffectInstance old = activeEffects.remove(effect);
        if (old != null) effect.func_111187_a(this, attributes, old.func_76458_c());
        if (sent == null) return;
        EffectInstance copy = new EffectInstance(effect, sent.func_76459_b(), sent.func_76458_c());
        activeEffects.put(effect, copy);
        effect.func_111185_a(this, attributes, copy.func_76458_c());
    }

    public boolean func_195061_cb() {
        for (Effect e : new ArrayList<>(activeEffects.keySet())) func_195063_d(e);
        // Always true here; Minecraft answers whether any effect was removed.
        return true;
    }

    public Random func_70681_au() {
        return field_70146_Z;
    }

    /** The damage of the last hit that counted. */
    private float lastDamage;

    /**
     * attackEntityFrom: posts the attack event; fire spares an entity with fire resistance. Within
     * the first half of the hurt-resistance time (20 ticks) only damage above the last hit counts,
     * by the difference; otherwise the hit takes its damage (func_70665_d) and starts the time. A
     * hit that lands answers true, though no health is lost.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Invulnerability (func_180431_b) is not checked here, unlike Minecraft, which refuses
        // such damage first.
        if (field_70170_p.func_201670_d() || dead || func_110143_aJ() <= 0F) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (source.func_76347_k() && func_70644_a(net.minecraft.potion.Effects.field_76426_n)) return false;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) return false;
            func_70665_d(source, amount - lastDamage);
        } else {
            field_70172_ad = 20;
            func_70665_d(source, amount);
            field_70737_aN = 10;
        }
        lastDamage = amount;
        if (source.func_76346_g() instanceof LivingEntity attacker) func_70604_c(attacker);
        if (func_110143_aJ() <= 0F) func_70645_a(source);
        return true;
    }

    /** damageEntity: posts the hurt and damage events, then takes the damage from absorption and health. */
    protected void func_70665_d(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0) return;
        net.minecraftforge.event.entity.living.LivingDamageEvent damage = new net.minecraftforge.event.entity.living.LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        amount = damage.getAmount();
        // Armor and Resistance do not lessen damage here, and absorption is taken after the damage
        // event; Minecraft takes it before.
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        amount -= absorbed;
        func_70606_j(func_110143_aJ() - amount);
    }

    /** onDeath */
    public void func_70645_a(DamageSource source) {
        if (dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            // A cancelled death sets health to 1 here; Minecraft leaves health as it is.
            if (func_110143_aJ() <= 0F) func_70606_j(1F);
            return;
        }
        dead = true;
        func_213337_cE();
    }

    /** dropInventory: nothing to drop unless the entity carries an inventory. */
    protected void func_213337_cE() {
    }

    public boolean func_233643_dh_() {
        return dead || func_110143_aJ() <= 0F;
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && !func_233643_dh_();
    }

    public LivingEntity func_70643_av() {
        return revengeTarget;
    }

    private int revengeTimer;

    /** setRevengeTarget: remembered with the tick it was set. */
    public void func_70604_c(LivingEntity target) {
        revengeTarget = target;
        revengeTimer = field_70173_aa;
    }

    /** The tick the revenge target was last set. */
    public int getRevengeTimer() {
        return revengeTimer;
    }

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EquipmentSlotType.OFFHAND);
    }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public Iterable<ItemStack> func_184193_aE() {
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlotType s : new EquipmentSlotType[] { EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST, EquipmentSlotType.HEAD }) armor.add(func_184582_a(s));
        return armor;
    }

    private int itemInUseCount;

    /** setActiveHand: starts using the stack in the hand for its use duration. */
    public void func_184598_c(Hand hand) {
        activeHand = hand;
        activeItemStack = func_184586_b(hand);
        itemInUseCount = activeItemStack.func_77988_m();
    }

    public void func_184602_cy() {
        activeItemStack = ItemStack.field_190927_a;
        itemInUseCount = 0;
    }

    public int func_184605_cv() {
        return itemInUseCount;
    }

    /** onFoodEaten: one of the stack is eaten. */
    public ItemStack func_213357_a(World world, ItemStack food) {
        food.func_190918_g(1);
        return food;
    }

    /** stopActiveHand: the item in use is released early. */
    public void func_184597_cx() {
        if (!activeItemStack.func_190926_b()) activeItemStack.func_77973_b().func_77615_a(activeItemStack, field_70170_p, this, itemInUseCount);
        func_184602_cy();
    }

    /** updateActiveHand: the item in use ticks, and finishes when its use time runs out. */
    protected void func_184608_ct() {
        if (activeItemStack.func_190926_b()) return;
        if (func_184586_b(activeHand) != activeItemStack) {
            func_184602_cy();
            return;
        }
        activeItemStack.func_77973_b().func_219972_a(field_70170_p, this, activeItemStack, itemInUseCount);
        if (--itemInUseCount == 0 && !field_70170_p.func_201670_d()) {
            ItemStack result = activeItemStack.func_77973_b().func_77654_b(activeItemStack, field_70170_p, this);
            Hand hand = activeHand;
            func_184602_cy();
            func_184611_a(hand, result);
        }
    }

    public boolean func_184587_cr() {
        return !activeItemStack.func_190926_b();
    }

    public ItemStack func_184607_cu() {
        return activeItemStack;
    }

    public boolean func_184585_cz() {
        return func_184587_cr() && activeItemStack.func_77973_b().func_77661_b(activeItemStack) == net.minecraft.item.UseAction.BLOCK;
    }

    private Hand activeHand = Hand.MAIN_HAND;

    public Hand func_184600_cs() {
        return activeHand;
    }

    /** swingArm: only an animation. */
    public void func_226292_a_(Hand hand, boolean updateSelf) {
    }

    /** sendBreakAnimation: only an animation. */
    public void func_213361_c(EquipmentSlotType slot) {
    }

    public void func_213334_d(Hand hand) {
        func_213361_c(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    /** applyKnockback: pushes the entity away along (x, z), less with knockback resistance. */
    public void func_233627_a_(float strength, double x, double z) {
        // No knockback event is posted here, unlike Forge, where one can cancel or change it.
        strength *= (float) (1.0 - func_233637_b_(Attributes.field_233820_c_));
        if (strength <= 0) return;
        double len = Math.sqrt(x * x + z * z);
        if (len < 1.0E-4) return;
        net.minecraft.util.math.vector.Vector3d m = func_213322_ci();
        func_213293_j(m.field_72450_a / 2.0 - x / len * strength, func_233570_aj_() ? Math.min(0.4, m.field_72448_b / 2.0 + strength) : m.field_72448_b, m.field_72449_c / 2.0 - z / len * strength);
    }

    /** canEntityBeSeen: nothing blocks sight in this world. */
    public boolean func_70685_l(Entity other) {
        return other.field_70170_p == field_70170_p;
    }

    public float field_70761_aq;
    private net.minecraft.entity.Pose pose = net.minecraft.entity.Pose.STANDING;

    public net.minecraft.util.HandSide func_184591_cq() {
        return net.minecraft.util.HandSide.RIGHT;
    }

    public com.google.common.collect.ImmutableList<net.minecraft.entity.Pose> func_230297_ef_() {
        return com.google.common.collect.ImmutableList.of(net.minecraft.entity.Pose.STANDING);
    }

    public void func_213301_b(net.minecraft.entity.Pose pose) {
        this.pose = pose;
    }

    /** getLook */
    public net.minecraft.util.math.vector.Vector3d func_70676_i(float partialTicks) {
        return func_70040_Z();
    }

    public int func_70658_aO() {
        return (int) Math.floor(func_233637_b_(Attributes.field_233826_i_));
    }

    private boolean jumping;
    private final net.minecraft.util.CombatTracker combatTracker = new net.minecraft.util.CombatTracker(this);
    protected net.minecraft.entity.player.PlayerEntity field_70717_bb;

    /** jump: upward motion, then the jump event. */
    protected void func_70664_aZ() {
        net.minecraft.util.math.vector.Vector3d m = func_213322_ci();
        // Always 0.42 up here, unlike Minecraft, which adds for Jump Boost and pushes a sprinting
        // jumper forward.
        func_213293_j(m.field_72450_a, 0.42D, m.field_72449_c);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public void func_70637_d(boolean jumping) {
        this.jumping = jumping;
    }

    public net.minecraft.util.CombatTracker func_110142_aN() {
        return combatTracker;
    }

    /** setLastHurtByPlayer */
    public void func_230246_e_(net.minecraft.entity.player.PlayerEntity player) {
        field_70717_bb = player;
    }

    private int arrowCount;

    /** getArrowCountInEntity */
    public final int func_85035_bI() {
        return arrowCount;
    }

    public final void func_85034_r(int count) {
        arrowCount = count;
    }

    /** findAmmo: a mob has none of its own. */
    public ItemStack func_213356_f(ItemStack weapon) {
        return ItemStack.field_190927_a;
    }

    public boolean field_82175_bq;

    /** swingArm */
    public void func_184609_a(Hand hand) {
        field_82175_bq = true;
    }

    /** getCreatureAttribute */
    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    /** isPotionApplicable: unless the bus denies it. */
    public boolean func_70687_e(EffectInstance effect) {
        PotionEvent.PotionApplicableEvent applicable = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(applicable);
        return applicable.getResult() != net.minecraftforge.eventbus.api.Event.Result.DENY;
    }

    /** onLivingFall: posts the fall event, then takes a point of fall damage for each block past three, times the multiplier. */
    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        net.minecraftforge.event.entity.living.LivingFallEvent fall = new net.minecraftforge.event.entity.living.LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(fall)) return false;
        // Jump Boost does not shorten the fall here, unlike Minecraft; the answer is whether the
        // hit landed, where Minecraft answers true for any damage.
        int damage = (int) Math.ceil((fall.getDistance() - 3.0F) * fall.getDamageMultiplier());
        return damage > 0 && func_70097_a(DamageSource.field_76379_h, damage);
    }

    /** setMotionMultiplier: slowed inside a block such as a cobweb. */
    public void func_213295_a(net.minecraft.block.BlockState state, net.minecraft.util.math.vector.Vector3d multiplier) {
    }

    protected net.minecraft.util.SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    protected net.minecraft.util.SoundEvent func_184615_bR() {
        return null;
    }

    protected float func_70647_i() {
        return 1.0F;
    }

    protected void func_180429_a(net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState state) {
    }

    /** canAttack */
    public boolean func_213358_a(EntityType<?> type) {
        return true;
    }

    /** getIdleTime: how long the entity has been idle; nothing counts it here. */
    public int func_70654_ax() {
        return 0;
    }
}
