// Stand-in for Minecraft 1.20.1's AbstractContainerMenu (the host's): slots, the cursor stack, and clicks
// applied the plain way.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(int containerId) {
        this.f_38840_ = containerId;
    }

    protected Slot addSlot(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** Adds the main inventory at (x, y) and the hotbar at (x, hotbarY). */
    protected void addPlayerSlots(Inventory inventory, int x, int y, int hotbarY) {
        for (int i = 0; i < 27; i++) addSlot(new Slot(inventory, i + 9, x + i % 9 * 18, y + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(inventory, i, x + i * 18, hotbarY));
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        carried = stack;
    }

    /** THROW drops one item (button 0) or the stack, PICKUP swaps with the cursor, QUICK_MOVE moves to empty slots. */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        // The real menu also handles SWAP, CLONE, QUICK_CRAFT, PICKUP_ALL and outside clicks; here
        // they do nothing.
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        ItemStack stack = slot.m_7993_();
        if (type == ClickType.THROW && carried.m_41619_() && slot.m_6657_()) {
            ItemStack thrown = stack.split(button == 0 ? 1 : stack.m_41613_());
            slot.set(stack);
            player.dropped.add(thrown);
            slot.onTake(player, thrown);
        } else if (type == ClickType.PICKUP) {
            // The real pickup merges matching stacks and splits on right click; this stub always
            // swaps.
            slot.set(carried);
            carried = stack;
            if (!stack.m_41619_()) slot.onTake(player, stack);
        } else if (type == ClickType.QUICK_MOVE) {
            // Again while the slot fills up with the same item, as a trade or crafting result does.
            for (Slot target : f_38839_) {
                ItemStack moved = slot.m_7993_();
                if (moved.m_41619_() || !ItemStack.m_41656_(moved, stack)) return;
                if (target != slot && !target.m_6657_() && movesTo(slot, target)) {
                    target.set(moved);
                    slot.set(ItemStack.EMPTY);
                    slot.onTake(player, moved);
                }
            }
        }
    }

    /** Quick moves go from the main inventory to the hotbar and back, and from anything else to either. */
    protected boolean movesTo(Slot from, Slot to) {
        int toIndex = to.m_150661_();
        int fromIndex = from.m_150661_();
        return to.f_40218_ instanceof Inventory && toIndex < 36
                && !(from.f_40218_ instanceof Inventory && fromIndex < 36 && (fromIndex < 9) == (toIndex < 9));
    }
}
