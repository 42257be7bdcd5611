// Stand-in for Minecraft 1.20.1's Slot (the host's): one stack of a container, at a place on the screen.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    /** The slot's number in its menu. */
    public int f_40219_;
    private final int slot;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public ItemStack m_7993_() {
        return f_40218_.getItem(slot);
    }

    /**
     * The game's Slot also marks the slot changed after storing; this one only stores.
     */
    public void set(ItemStack stack) {
        f_40218_.setItem(slot, stack);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public int m_150661_() {
        return slot;
    }

    /** Called when the player takes a stack out of this slot. */
    public void onTake(Player player, ItemStack stack) {
    }
}
