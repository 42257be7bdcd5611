// Stand-in for Minecraft 1.20.1's ContainerScreen (the host's): a chest.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public class ContainerScreen extends AbstractContainerScreen<ChestMenu> {
    public ContainerScreen(ChestMenu menu, Inventory inventory, Component title) {
        super(menu, title);
        imageHeight = 114 + menu.getRowCount() * 18;
    }
}
