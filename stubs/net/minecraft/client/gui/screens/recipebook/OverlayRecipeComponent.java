// Stand-in for Minecraft 1.20.1's OverlayRecipeComponent (the host's): a collection's recipes in a row
// of 25-pixel buttons.
package net.minecraft.client.gui.screens.recipebook;

import java.util.List;

import net.minecraft.world.item.crafting.Recipe;

public class OverlayRecipeComponent {
    private RecipeCollection collection;
    private Recipe<?> lastRecipeClicked;
    private boolean visible;
    private int x;
    private int y;

    void init(RecipeCollection collection, int x, int y) {
        this.collection = collection;
        this.x = x;
        this.y = y;
        visible = true;
    }

    boolean mouseClicked(double mouseX, double mouseY, int button) {
        List<Recipe<?>> recipes = collection.getRecipes();
        for (int i = 0; i < recipes.size() && button == 0; i++) {
            // This lays the recipes out in one row of 25-pixel cells; Minecraft wraps them into
            // rows of four, or five above sixteen recipes.
            if (mouseX >= x + 25 * i && mouseX < x + 25 * (i + 1) && mouseY >= y && mouseY < y + 25) {
                lastRecipeClicked = recipes.get(i);
                return true;
            }
        }
        return false;
    }

    public boolean m_100212_() {
        return visible;
    }

    void setVisible(boolean visible) {
        this.visible = visible;
    }

    Recipe<?> getLastRecipeClicked() {
        return lastRecipeClicked;
    }

    RecipeCollection getRecipeCollection() {
        return collection;
    }
}
