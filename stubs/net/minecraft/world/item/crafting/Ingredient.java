// Stand-in for Minecraft 1.20.1's Ingredient (the host's): any one of some items.
package net.minecraft.world.item.crafting;

import java.util.Arrays;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) {
        this.items = items;
    }

    public static Ingredient of(Item... items) {
        return new Ingredient(Arrays.stream(items).map(item -> new ItemStack(item, 1)).toArray(ItemStack[]::new));
    }

    public ItemStack[] m_43908_() {
        return items;
    }
}
