// Stand-in for Minecraft 1.20.1's Inventory (the host's): hotbar 0-8, main 9-35, armor 36-39, offhand 40.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() {
        super(41);
    }

    /** Counts the hotbar and the main inventory. */
    public void m_36010_(StackedContents contents) {
        for (int i = 0; i < 36; i++) {
            contents.accountStack(getItem(i));
        }
    }

    /** Puts a stack into the first empty hotbar or main slot. */
    public boolean add(ItemStack stack) {
        // The real add fills matching partial stacks first; this stub uses only empty slots.
        for (int i = 0; i < 36; i++) {
            if (getItem(i).m_41619_()) {
                setItem(i, stack);
                return true;
            }
        }
        return false;
    }
}
