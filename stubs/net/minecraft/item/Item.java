// Stand-in for Minecraft's item: its properties and the overridable behaviour the mod's items change; food is eaten over its use time.
package net.minecraft.item;

import java.util.List;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    private final int maxStackSize;
    private final int maxDamage;
    private final ItemGroup group;
    private final Rarity rarity;
    protected static final java.util.Random field_77697_d = new java.util.Random();
    protected static final java.util.UUID field_111210_e = java.util.UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final java.util.UUID field_185050_h = java.util.UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.group = properties.group;
        this.rarity = properties.rarity;
        this.food = properties.food;
    }

    private final Food food;

    /** isFood */
    public boolean func_219971_r() {
        return food != null;
    }

    /** getFood */
    public Food func_219967_s() {
        return food;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    /** onItemRightClick: food starts being eaten if the player may eat. */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // The player may eat only when hungry here, even for food Minecraft lets be eaten at any
        // time.
        if (!func_219971_r()) return ActionResult.func_226250_c_(player.func_184586_b(hand));
        if (!player.func_71043_e(false)) return ActionResult.func_226251_d_(player.func_184586_b(hand));
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(player.func_184586_b(hand));
    }

    /** onItemUse: using the item on a block. */
    public net.minecraft.util.ActionResultType func_195939_a(net.minecraft.item.ItemUseContext context) {
        return net.minecraft.util.ActionResultType.PASS;
    }

    /** onItemUseFinish: food is eaten. */
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity user) {
        return func_219971_r() ? user.func_213357_a(world, stack) : stack;
    }

    /** hitEntity */
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    /** onUse: each tick while the item is in use. */
    public void func_219972_a(World world, LivingEntity user, ItemStack stack, int count) {
    }

    /** onPlayerStoppedUsing */
    public void func_77615_a(ItemStack stack, World world, LivingEntity user, int timeLeft) {
    }

    public net.minecraft.util.SoundEvent func_225520_U__() {
        return net.minecraft.util.SoundEvents.field_187664_bz;
    }

    public net.minecraft.util.SoundEvent func_225519_S__() {
        return net.minecraft.util.SoundEvents.field_187537_bA;
    }

    public int getItemStackLimit(ItemStack stack) {
        return maxStackSize;
    }

    /** getDefaultInstance */
    public ItemStack func_190903_i() {
        return new ItemStack(this);
    }

    /** Forge's hook before a stack takes damage; the amount it answers is taken. */
    public <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, java.util.function.Consumer<T> onBroken) {
        return amount;
    }

    public int getBurnTime(ItemStack stack) {
        return -1;
    }

    public int getBurnTime(ItemStack stack, net.minecraft.item.crafting.IRecipeType<?> recipeType) {
        return getBurnTime(stack);
    }

    /**
     * Any ShieldItem subclass counts as a shield here, unlike Forge, whose default is true only
     * for the vanilla shield.
     */
    public boolean isShield(ItemStack stack, LivingEntity entity) {
        return this instanceof ShieldItem;
    }

    /** Forge: the model armour is drawn with; the default one unless the item has its own. */
    public <A extends net.minecraft.client.renderer.entity.model.BipedModel<?>> A getArmorModel(LivingEntity wearer, ItemStack stack, EquipmentSlotType slot, A defaultModel) {
        return null;
    }

    /** Forge: the texture armour is drawn with; null for the default. */
    public String getArmorTexture(ItemStack stack, net.minecraft.entity.Entity entity, EquipmentSlotType slot, String type) {
        return null;
    }

    /** isInGroup */
    protected boolean func_194125_a(ItemGroup group) {
        // The search tab never matches here, unlike Minecraft, where every item is also in the
        // search tab.
        return group != null && group == this.group;
    }

    /** fillItemGroup */
    public void func_150895_a(ItemGroup group, net.minecraft.util.NonNullList<ItemStack> items) {
        if (func_194125_a(group)) items.add(new ItemStack(this));
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public ITextComponent func_200295_i(ItemStack stack) {
        return new net.minecraft.util.text.TranslationTextComponent(func_77667_c(stack));
    }

    public UseAction func_77661_b(ItemStack stack) {
        return func_219971_r() ? UseAction.EAT : UseAction.NONE;
    }

    /** getUseDuration: food takes 32 ticks to eat. */
    public int func_77626_a(ItemStack stack) {
        // Food always takes 32 ticks here, unlike Minecraft, where fast-eating food takes 16.
        return func_219971_r() ? 32 : 0;
    }

    /**
     * The rarity stays the same when the stack is enchanted here, unlike Minecraft, which raises
     * it.
     */
    public Rarity func_77613_e(ItemStack stack) {
        return rarity;
    }

    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) {
        return ImmutableMultimap.of();
    }

    public boolean isRepairable(ItemStack stack) {
        return maxDamage > 0;
    }

    /** The translation key, from the registry name. */
    public String func_77658_a() {
        return getRegistryName() == null ? "item.unregistered" : "item." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public ItemGroup func_77640_w() {
        return group;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private ItemGroup group;
        private Rarity rarity = Rarity.COMMON;
        private Food food;

        /** food */
        public Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }

        public Properties func_200917_a(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties func_200918_c(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        public Properties func_200915_b(int damage) {
            return maxDamage == 0 ? func_200918_c(damage) : this;
        }

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        public Properties func_208103_a(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
