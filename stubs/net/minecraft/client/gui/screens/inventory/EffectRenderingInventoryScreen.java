// Stand-in for Minecraft 1.20.1's EffectRenderingInventoryScreen (the host's): the player's own inventory
// screens; the stand-in draws no effects.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class EffectRenderingInventoryScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    protected EffectRenderingInventoryScreen(T menu, Component title) {
        super(menu, title);
    }
}
