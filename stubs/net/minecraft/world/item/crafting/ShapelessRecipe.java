// Stand-in for Minecraft 1.20.1's ShapelessRecipe (the host's): ingredients and a result.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ShapelessRecipe implements Recipe<Container> {
    private final ItemStack result;
    private final List<Ingredient> ingredients;

    /**
     * Minecraft's constructor also takes an id, a group and a category.
     */
    public ShapelessRecipe(ItemStack result, Ingredient... ingredients) {
        this.result = result;
        this.ingredients = List.of(ingredients);
    }

    @Override
    public List<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public String toString() {
        return "recipe for " + result;
    }
}
