// Stand-in for Minecraft's container: its type, window id, slots and tracked ints, whose changes its listeners hear.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public abstract class Container {
    private final ContainerType<?> type;
    public final int field_75152_c;
    public final List<Slot> field_75151_b = new ArrayList<>();

    protected Container(ContainerType<?> type, int id) {
        this.type = type;
        this.field_75152_c = id;
    }

    public ContainerType<?> func_216957_a() {
        return type;
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    /** putStackInSlot: as the server's slot update sets it on the client's copy. */
    public void func_75141_a(int index, ItemStack stack) {
        func_75139_a(index).func_75215_d(stack);
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    public void func_75130_a(IInventory inventory) {
    }

    /** onContainerClosed: what the cursor holds is dropped from the player, and the cursor emptied. */
    public void func_75134_a(PlayerEntity player) {
        if (!player.field_71071_by.func_70445_o().func_190926_b()) {
            player.func_71019_a(player.field_71071_by.func_70445_o(), false);
            player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        }
    }

    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return ItemStack.field_190927_a;
    }

    private final java.util.List<IContainerListener> listeners = new ArrayList<>();

    public void func_75132_a(IContainerListener listener) {
        // This stub only adds the listener; Minecraft throws for a listener already added, then at
        // once sends it every slot and any changes.
        listeners.add(listener);
    }

    private final java.util.Map<Integer, ItemStack> lastSent = new java.util.HashMap<>();

    /** detectAndSendChanges: listeners hear about each slot whose contents, and each tracked int whose value, changed since the last time. */
    public void func_75142_b() {
        for (Slot s : field_75151_b) {
            ItemStack now = s.func_75211_c();
            ItemStack last = lastSent.getOrDefault(s.field_75222_d, ItemStack.field_190927_a);
            if (!ItemStack.func_77989_b(last, now)) {
                lastSent.put(s.field_75222_d, now.func_77946_l());
                for (IContainerListener l : new ArrayList<>(listeners)) l.func_71111_a(this, s.field_75222_d, now);
            }
        }
        for (int i = 0; i < trackedInts.size(); i++) {
            int now = trackedInts.get(i).get();
            if (!Integer.valueOf(now).equals(trackedInts.get(i).sent)) {
                trackedInts.get(i).sent = now;
                for (IContainerListener l : new ArrayList<>(listeners)) l.func_71112_a(this, i, now);
            }
        }
    }

    /** One value of a tracked int array, and the value last sent. */
    private static final class TrackedInt {
        private final net.minecraft.util.IIntArray array;
        private final int index;
        private Integer sent;

        private TrackedInt(net.minecraft.util.IIntArray array, int index) {
            this.array = array;
            this.index = index;
        }

        private int get() {
            return array.func_221476_a(index);
        }
    }

    private final List<TrackedInt> trackedInts = new ArrayList<>();

    /** trackIntArray: each value of the array is tracked, in order after those tracked before. */
    protected void func_216961_a(net.minecraft.util.IIntArray array) {
        for (int i = 0; i < array.func_221478_a(); i++) trackedInts.add(new TrackedInt(array, i));
    }

    /** updateProgressBar: the client's copy takes a tracked int the server sent. */
    public void func_75137_b(int id, int value) {
        trackedInts.get(id).array.func_221477_a(trackedInts.get(id).index, value);
    }

    /** slotClick: pick up, put down, swap or merge with the cursor; shift-click moves the stack. */
    public ItemStack func_184996_a(int index, int dragType, ClickType type, PlayerEntity player) {
        net.minecraft.entity.player.PlayerInventory inv = player.field_71071_by;
        if (index < 0 || index >= field_75151_b.size()) return ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(index);
        if (type == ClickType.QUICK_MOVE) return func_82846_b(player, index);
        // Swap, clone, throw, drag and pick-up-all clicks do nothing in this stub, and an index
        // outside the slots gives empty; Minecraft handles each of these cases.
        if (type != ClickType.PICKUP) return ItemStack.field_190927_a;
        ItemStack cursor = inv.func_70445_o();
        ItemStack inSlot = slot.func_75211_c();
        if (cursor.func_190926_b()) {
            if (!inSlot.func_190926_b() && slot.func_82869_a(player)) {
                int amount = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                ItemStack taken = slot.func_75209_a(amount);
                inv.func_70437_b(taken);
                slot.func_190901_a(player, taken);
            }
        } else if (slot.func_75214_a(cursor)) {
            if (inSlot.func_190926_b()) {
                int amount = dragType == 0 ? cursor.func_190916_E() : 1;
                slot.func_75215_d(cursor.func_77979_a(amount));
                if (cursor.func_190926_b()) inv.func_70437_b(ItemStack.field_190927_a);
            } else if (func_195929_a(cursor, inSlot)) {
                int moved = Math.min(dragType == 0 ? cursor.func_190916_E() : 1, inSlot.func_77976_d() - inSlot.func_190916_E());
                inSlot.func_190917_f(moved);
                cursor.func_190918_g(moved);
                if (cursor.func_190926_b()) inv.func_70437_b(ItemStack.field_190927_a);
                slot.func_75218_e();
            } else if (slot.func_82869_a(player)) {
                slot.func_75215_d(cursor);
                inv.func_70437_b(inSlot);
            }
        }
        // Each click sends changes here, which Minecraft's slotClick does not do itself.
        func_75142_b();
        return inv.func_70445_o();
    }

    private static boolean func_195929_a(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && ItemStack.func_77970_a(a, b);
    }

    /** canAddItemToSlot */
    public static boolean func_94527_a(Slot slot, ItemStack stack, boolean stackSizeMatters) {
        boolean empty = slot == null || !slot.func_75216_d();
        if (!empty && func_195929_a(stack, slot.func_75211_c())) return slot.func_75211_c().func_190916_E() + (stackSizeMatters ? 0 : stack.func_190916_E()) <= stack.func_77976_d();
        return empty;
    }

    public boolean func_94530_a(ItemStack stack, Slot slot) {
        return true;
    }

    /** clearContainer: what is left in the inventory goes back to the player, or drops. */
    protected void func_193327_a(PlayerEntity player, net.minecraft.world.World world, IInventory inventory) {
        // This stub always puts the item back or drops it; Minecraft drops everything for a dead
        // or disconnected player and otherwise places items back through the inventory.
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack.func_190926_b()) continue;
            inventory.func_70299_a(i, ItemStack.field_190927_a);
            if (!player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
        }
    }

    /** calcRedstone: how full the tile entity's inventory is, 0 to 15. */
    public static int func_178144_a(net.minecraft.tileentity.TileEntity te) {
        if (!(te instanceof IInventory)) return 0;
        IInventory inv = (IInventory) te;
        float f = 0.0F;
        int filled = 0;
        for (int j = 0; j < inv.func_70302_i_(); ++j) {
            ItemStack s = inv.func_70301_a(j);
            if (!s.func_190926_b()) {
                // The cap is fixed at 64 here, where Minecraft uses the inventory's own stack
                // limit.
                f += (float) s.func_190916_E() / (float) Math.min(64, s.func_77976_d());
                ++filled;
            }
        }
        f = f / (float) inv.func_70302_i_();
        return (int) Math.floor(f * 14.0F) + (filled > 0 ? 1 : 0);
    }
}
