// Stand-in for Minecraft's armour item: using it wears it.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    private final EquipmentSlotType slot;

    protected final IArmorMaterial field_200882_e;

    public ArmorItem(EquipmentSlotType slot, Properties properties) {
        this(null, slot, properties);
    }

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
        super(properties);
        this.field_200882_e = material;
        this.slot = slot;
    }

    public IArmorMaterial func_200880_d() {
        return field_200882_e;
    }

    /** getDamageReduceAmount */
    public int func_200881_e() {
        return field_200882_e == null ? 0 : field_200882_e.func_200902_b(slot);
    }

    public EquipmentSlotType func_185083_B_() {
        return slot;
    }

    /** onItemRightClick: the piece is put on, if its slot is empty. */
    @Override
    public net.minecraft.util.ActionResult<ItemStack> func_77659_a(net.minecraft.world.World world, net.minecraft.entity.player.PlayerEntity player, net.minecraft.util.Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_184582_a(slot).func_190926_b()) return net.minecraft.util.ActionResult.func_226251_d_(stack);
        player.func_184201_a(slot, stack.func_77946_l());
        stack.func_190920_e(0);
        // This stub returns success on both sides, where Minecraft returns success on the client
        // and consume on the server.
        return net.minecraft.util.ActionResult.func_226248_a_(stack);
    }
}
