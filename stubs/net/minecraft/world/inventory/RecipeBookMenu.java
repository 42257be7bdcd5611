// Stand-in for Minecraft 1.20.1's RecipeBookMenu (the host's): a menu with a crafting grid and a result slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.StackedContents;

public abstract class RecipeBookMenu<C extends Container> extends AbstractContainerMenu {
    protected RecipeBookMenu(int containerId) {
        super(containerId);
    }

    public abstract int m_6636_();

    public abstract void m_5816_(StackedContents contents);
}
