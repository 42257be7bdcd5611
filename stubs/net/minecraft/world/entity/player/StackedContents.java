// Stand-in for Minecraft 1.20.1's StackedContents (the host's): counts items and how often a recipe can be made.
package net.minecraft.world.entity.player;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public class StackedContents {
    private final Map<Item, Integer> counts = new HashMap<>();

    public void accountStack(ItemStack stack) {
        if (!stack.m_41619_()) counts.merge(stack.getItem(), stack.m_41613_(), Integer::sum);
    }

    /** How many times the recipe can be made, at most max; each ingredient takes one item of its kinds. */
    public int m_36471_(Recipe<?> recipe, int max, IntList output) {
        Map<List<Item>, Integer> needed = new HashMap<>();
        for (Ingredient ingredient : recipe.m_7527_()) {
            needed.merge(Arrays.stream(ingredient.m_43908_()).map(ItemStack::getItem).toList(), 1, Integer::sum);
        }
        int times = max;
        for (var entry : needed.entrySet()) {
            // Unlike the real matcher, items shared by different ingredients are counted for each
            // here.
            int have = entry.getKey().stream().mapToInt(item -> counts.getOrDefault(item, 0)).sum();
            times = Math.min(times, have / entry.getValue());
        }
        return times;
    }
}
