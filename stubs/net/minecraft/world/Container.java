// Stand-in for Minecraft 1.20.1's Container (the host's): numbered item stacks.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int size();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack stack);
}
