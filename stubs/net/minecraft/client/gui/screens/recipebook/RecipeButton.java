// Stand-in for Minecraft 1.20.1's RecipeButton (the host's): one collection on the book's page.
package net.minecraft.client.gui.screens.recipebook;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.crafting.Recipe;

public class RecipeButton extends AbstractWidget {
    private RecipeCollection collection;

    public RecipeButton() {
        super(0, 0, 25, 25, Component.m_237113_(""));
    }

    void init(RecipeCollection collection) {
        this.collection = collection;
        m_93666_(Component.m_237113_(collection.toString()));
    }

    public RecipeCollection getCollection() {
        return collection;
    }

    public Recipe<?> getRecipe() {
        // The real button gives the recipe it currently shows; this stub always gives the first.
        return collection.getRecipes().get(0);
    }

    public boolean m_100482_() {
        return collection.getRecipes().size() == 1;
    }

    /** Both buttons click: the left picks the recipe, the right opens the other recipes. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return (button == 0 || button == 1) && m_5953_(mouseX, mouseY);
    }
}
