// Stand-in for Minecraft 1.20.1's SimpleContainer (the host's).
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack stack) {
        // Unlike Minecraft, this has no stack-limit cap and no setChanged call.
        items[index] = stack.m_41619_() ? ItemStack.EMPTY : stack;
    }
}
