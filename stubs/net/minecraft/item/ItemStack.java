// Stand-in for Minecraft's item stack: an item, a count, damage and an NBT tag.
package net.minecraft.item;

import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);

    private final Item item;
    private int count;
    private int damage;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : item;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    public void func_190917_f(int amount) {
        count += amount;
    }

    /** useItemRightClick: the item's use. */
    public net.minecraft.util.ActionResult<ItemStack> func_77957_a(net.minecraft.world.World world, net.minecraft.entity.player.PlayerEntity player, net.minecraft.util.Hand hand) {
        return func_77973_b().func_77659_a(world, player, hand);
    }

    /** areItemStacksEqual: same item, count and tag. */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.func_77973_b() == b.func_77973_b() && a.func_190916_E() == b.func_190916_E() && func_77970_a(a, b);
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        return java.util.Objects.equals(a.tag, b.tag);
    }

    public CompoundNBT func_179543_a(String key) {
        return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null;
    }

    public boolean func_82837_s() {
        return tag != null && tag.func_74775_l("display").func_74764_b("Name");
    }

    public net.minecraft.util.text.ITextComponent func_200301_q() {
        // The name is stored and read as plain text here, unlike Minecraft, which stores it as a
        // JSON text component.
        if (func_82837_s()) return new net.minecraft.util.text.StringTextComponent(tag.func_74775_l("display").func_74779_i("Name"));
        return func_77973_b().func_200295_i(this);
    }

    public ItemStack func_200302_a(net.minecraft.util.text.ITextComponent name) {
        CompoundNBT display = func_196082_o().func_74775_l("display");
        display.func_74778_a("Name", name.getString());
        func_196082_o().func_218657_a("display", display);
        return this;
    }

    public int func_77976_d() {
        return func_77973_b().func_77639_j();
    }

    /** read: a stack from its saved form (item id, count, tag); an unknown item gives the empty stack. */
    public static ItemStack func_199557_a(CompoundNBT nbt) {
        ResourceLocation id = new ResourceLocation(nbt.func_74779_i("id"));
        if (!ForgeRegistries.ITEMS.containsKey(id)) return field_190927_a;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(id), nbt.func_74762_e("Count"));
        if (nbt.func_74764_b("tag")) stack.tag = nbt.func_74775_l("tag").func_74737_b();
        return stack;
    }

    /** write */
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", func_190926_b() ? "minecraft:air" : String.valueOf(item.getRegistryName()));
        // Count is saved as an int here, unlike Minecraft, which saves it as a byte.
        nbt.func_74768_a("Count", func_190916_E());
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        return nbt;
    }

    public CompoundNBT serializeNBT() {
        return func_77955_b(new CompoundNBT());
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public CompoundNBT func_77978_p() {
        return tag;
    }

    public void func_77982_d(CompoundNBT tag) {
        this.tag = tag;
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    public boolean func_77984_f() {
        return !func_190926_b() && item.func_77612_l() > 0;
    }

    public int func_77952_i() {
        return damage;
    }

    public int func_77958_k() {
        return func_190926_b() ? 0 : item.func_77612_l();
    }

    /** isEnchanted */
    public boolean func_77948_v() {
        // An empty Enchantments list still counts as enchanted here, unlike Minecraft.
        return tag != null && tag.func_74764_b("Enchantments");
    }

    public UseAction func_77975_n() {
        return func_77973_b().func_77661_b(this);
    }

    /** setRepairCost */
    public void func_82841_c(int cost) {
        func_196082_o().func_74768_a("RepairCost", cost);
    }

    /** The repair cost an anvil adds for the work done on the stack before. */
    public int getRepairCost() {
        return tag != null ? tag.func_74762_e("RepairCost") : 0;
    }

    /**
     * Damage is held in a field rather than the "Damage" tag here, so the write and read methods
     * neither save nor load it, unlike Minecraft.
     */
    public void setDamage(int damage) {
        this.damage = Math.max(0, damage);
    }

    /** damageItem: wears the stack down, breaking it (and telling the callback) at its durability. */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (!func_77984_f()) return;
        amount = func_77973_b().damageItem(this, amount, entity, onBroken);
        if (entity instanceof net.minecraft.entity.player.PlayerEntity && ((net.minecraft.entity.player.PlayerEntity) entity).field_71075_bZ.field_75098_d) return;
        // Unbreaking is not applied and client worlds are not skipped here, unlike Minecraft.
        damage += amount;
        if (damage >= func_77958_k()) {
            onBroken.accept(entity);
            count--;
            damage = 0;
        }
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }

    /** getTooltip: the name, the item's own lines, then Forge's tooltip event on the game bus. */
    public java.util.List<net.minecraft.util.text.ITextComponent> func_82840_a(net.minecraft.entity.player.PlayerEntity player, net.minecraft.client.util.ITooltipFlag flag) {
        java.util.List<net.minecraft.util.text.ITextComponent> tooltip = new java.util.ArrayList<>();
        // Only the name, the item's own lines and the Forge event go in here; Minecraft also adds
        // enchantment and attribute lines.
        tooltip.add(func_200301_q());
        func_77973_b().func_77624_a(this, player == null ? null : player.field_70170_p, tooltip, flag);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.ItemTooltipEvent(this, player, tooltip, flag));
        return tooltip;
    }

    /** getUseDuration */
    public int func_77988_m() {
        return func_77973_b().func_77626_a(this);
    }

    /** getAttributeModifiers: the stack's own modifiers when it has any, else the item's. */
    public com.google.common.collect.Multimap<net.minecraft.entity.ai.attributes.Attribute, net.minecraft.entity.ai.attributes.AttributeModifier> func_111283_C(net.minecraft.inventory.EquipmentSlotType slot) {
        if (tag == null || !tag.func_150297_b("AttributeModifiers", 9)) return func_77973_b().func_111205_h(slot);
        com.google.common.collect.Multimap<net.minecraft.entity.ai.attributes.Attribute, net.minecraft.entity.ai.attributes.AttributeModifier> map = com.google.common.collect.HashMultimap.create();
        net.minecraft.nbt.ListNBT list = tag.func_150295_c("AttributeModifiers", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT m = list.func_150305_b(i);
            if (!m.func_74779_i("Slot").equals(slot.func_188450_d())) continue;
            net.minecraft.entity.ai.attributes.Attribute attribute = net.minecraft.entity.ai.attributes.Attribute.byName(m.func_74779_i("AttributeName"));
            if (attribute != null) map.put(attribute, new net.minecraft.entity.ai.attributes.AttributeModifier(m.func_186857_a("UUID"), m.func_74779_i("Name"), m.func_74769_h("Amount"), net.minecraft.entity.ai.attributes.AttributeModifier.Operation.values()[m.func_74762_e("Operation")]));
        }
        return map;
    }

    /** addAttributeModifier: saved in the stack's AttributeModifiers list. */
    public void func_185129_a(net.minecraft.entity.ai.attributes.Attribute attribute, net.minecraft.entity.ai.attributes.AttributeModifier modifier, net.minecraft.inventory.EquipmentSlotType slot) {
        CompoundNBT nbt = func_196082_o();
        if (!nbt.func_150297_b("AttributeModifiers", 9)) nbt.func_218657_a("AttributeModifiers", new net.minecraft.nbt.ListNBT());
        net.minecraft.nbt.ListNBT list = nbt.func_150295_c("AttributeModifiers", 10);
        CompoundNBT m = new CompoundNBT();
        m.func_74778_a("AttributeName", attribute.func_233754_c_());
        m.func_74778_a("Name", modifier.func_111166_b());
        m.func_74780_a("Amount", modifier.func_111164_d());
        m.func_74768_a("Operation", modifier.func_220375_c().ordinal());
        m.func_186854_a("UUID", modifier.func_111167_a());
        m.func_74778_a("Slot", slot.func_188450_d());
        list.add(m);
    }

    /** split: takes the amount off into a new stack. */
    public ItemStack func_77979_a(int amount) {
        int n = Math.min(amount, func_190916_E());
        ItemStack taken = func_77946_l();
        taken.func_190920_e(n);
        func_190918_g(n);
        return taken;
    }

    /** onCrafting */
    public void func_77980_a(net.minecraft.world.World world, net.minecraft.entity.player.PlayerEntity player, int amount) {
    }

    /** getEnchantmentTagList: the stack's "Enchantments" list. */
    public net.minecraft.nbt.ListNBT func_77986_q() {
        return tag != null ? tag.func_150295_c("Enchantments", 10) : new net.minecraft.nbt.ListNBT();
    }
}
