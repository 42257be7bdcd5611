// Stand-in for Minecraft 1.20.1's RecipeUpdateListener (the host's): a screen with a recipe book.
package net.minecraft.client.gui.screens.recipebook;

public interface RecipeUpdateListener {
    RecipeBookComponent m_5564_();
}
