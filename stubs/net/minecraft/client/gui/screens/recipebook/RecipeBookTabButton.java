// Stand-in for Minecraft 1.20.1's RecipeBookTabButton (the host's): one category of the book.
package net.minecraft.client.gui.screens.recipebook;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class RecipeBookTabButton extends AbstractWidget {
    public final String category;

    public RecipeBookTabButton(String category) {
        super(0, 0, 35, 27, Component.m_237113_(category));
        this.category = category;
    }
}
