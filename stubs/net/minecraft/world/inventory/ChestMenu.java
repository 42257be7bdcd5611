// Stand-in for Minecraft 1.20.1's ChestMenu (the host's): the chest's rows, then the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    final int rows;

    public ChestMenu(int containerId, Inventory inventory, Container chest, int rows) {
        super(containerId);
        this.rows = rows;
        for (int i = 0; i < rows * 9; i++) addSlot(new Slot(chest, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        addPlayerSlots(inventory, 8, 103 + (rows - 4) * 18, 161 + (rows - 4) * 18);
    }

    public int getRowCount() {
        return rows;
    }

    /** Quick moves go between the chest and the player's inventory. */
    @Override
    protected boolean movesTo(Slot from, Slot to) {
        return (from.f_40218_ instanceof Inventory) != (to.f_40218_ instanceof Inventory);
    }
}
