// Stand-in for Minecraft 1.20.1's Player (the host's): an inventory, the open menu and what was thrown.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public class Player {
    public final Inventory inventory = new Inventory();
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    public AbstractContainerMenu f_36096_ = inventoryMenu;
    public final List<ItemStack> dropped = new ArrayList<>();
    public boolean spectator;

    public boolean m_5833_() {
        return spectator;
    }

    public Inventory m_150109_() {
        return inventory;
    }
}
