// Stand-in for Minecraft 1.20.1's InventoryMenu (the host's): result 0, grid 1-4, armor 5-8, main 9-35,
// hotbar 36-44, offhand 45.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.StackedContents;

public class InventoryMenu extends RecipeBookMenu<SimpleContainer> {
    private final SimpleContainer craftSlots = new SimpleContainer(4);

    public InventoryMenu(Inventory inventory) {
        super(0);
        // Minecraft's result is a ResultSlot filled from the grid; this plain slot gets no crafted
        // result here.
        addSlot(new Slot(new SimpleContainer(1), 0, 154, 28));
        for (int i = 0; i < 4; i++) addSlot(new Slot(craftSlots, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        addPlayerSlots(inventory, 8, 84, 142);
        addSlot(new Slot(inventory, 40, 77, 62));
    }

    @Override
    public int m_6636_() {
        return 0;
    }

    @Override
    public void m_5816_(StackedContents contents) {
        for (int i = 0; i < craftSlots.size(); i++) contents.accountStack(craftSlots.getItem(i));
    }
}
