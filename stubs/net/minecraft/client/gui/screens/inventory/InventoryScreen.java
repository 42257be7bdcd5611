// Stand-in for Minecraft 1.20.1's InventoryScreen (the host's): the player's inventory with the recipe
// book, which moves the screen right while it is open.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends EffectRenderingInventoryScreen<InventoryMenu> implements RecipeUpdateListener {
    private final RecipeBookComponent recipeBookComponent = new RecipeBookComponent();

    public InventoryScreen(Player player) {
        super(player.inventoryMenu, Component.m_237113_("Crafting"));
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        recipeBookComponent.init(f_96543_, f_96544_, f_96541_, menu);
        // Unlike Minecraft, there is no check for a window under 379 pixels wide, where Minecraft
        // keeps the screen centred.
        if (recipeBookComponent.m_100385_()) leftPos = 177 + (f_96543_ - imageWidth - 200) / 2;
    }

    @Override
    public RecipeBookComponent m_5564_() {
        return recipeBookComponent;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return recipeBookComponent.m_6375_(mouseX, mouseY, button) || super.m_6375_(mouseX, mouseY, button);
    }
}
