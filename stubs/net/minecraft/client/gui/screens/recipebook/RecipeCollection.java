// Stand-in for Minecraft 1.20.1's RecipeCollection (the host's): the recipes one book button shows.
package net.minecraft.client.gui.screens.recipebook;

import java.util.List;

import net.minecraft.world.item.crafting.Recipe;

public class RecipeCollection {
    public final String category;
    private final List<Recipe<?>> recipes;

    public RecipeCollection(String category, Recipe<?>... recipes) {
        this.category = category;
        this.recipes = List.of(recipes);
    }

    public List<Recipe<?>> getRecipes() {
        return recipes;
    }

    @Override
    public String toString() {
        return recipes.toString();
    }
}
