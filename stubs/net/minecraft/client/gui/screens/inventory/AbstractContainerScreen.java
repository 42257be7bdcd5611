// Stand-in for Minecraft 1.20.1's AbstractContainerScreen (the host's): a menu's slots drawn from
// leftPos/topPos; a click on a slot picks up, or quick-moves with shift. It implements the mod's mixin
// accessor, as Mixin does at load time.
package net.minecraft.client.gui.screens.inventory;

import com.dornero.moremousetweaks.mixin.AbstractContainerScreenAccessor;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen
        implements AbstractContainerScreenAccessor {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;

    protected AbstractContainerScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    /** Centres the screen; its menu is the player's open menu from now on. */
    @Override
    protected void m_7856_() {
        leftPos = (f_96543_ - imageWidth) / 2;
        topPos = (f_96544_ - imageHeight) / 2;
        f_96541_.f_91074_.f_36096_ = menu;
    }

    public T m_6262_() {
        return menu;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }

    public int getXSize() {
        return imageWidth;
    }

    public int getYSize() {
        return imageHeight;
    }

    /** The slot whose 16x16 square holds the point. */
    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : menu.f_38839_) {
            double x = mouseX - leftPos - slot.x;
            double y = mouseY - topPos - slot.y;
            // The square is exactly 16x16 here; Minecraft's hover test takes one extra pixel on
            // each side.
            if (x >= 0 && x < 16 && y >= 0 && y < 16) return slot;
        }
        return null;
    }

    protected void slotClicked(Slot slot, int slotId, int mouseButton, ClickType type) {
        f_96541_.f_91072_.m_171799_(menu.f_38840_, slotId, mouseButton, type, f_96541_.f_91074_);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        Slot slot = findSlot(mouseX, mouseY);
        if (slot == null) return false;
        // Only PICKUP and QUICK_MOVE; Minecraft also clones, throws, collects and drag-splits.
        slotClicked(slot, slot.f_40219_, button, m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
        return true;
    }

    @Override
    public Slot mmt$invokeFindSlot(double mouseX, double mouseY) {
        return findSlot(mouseX, mouseY);
    }

    @Override
    public void mmt$invokeSlotClicked(Slot slot, int slotId, int mouseButton, ClickType clickType) {
        slotClicked(slot, slotId, mouseButton, clickType);
    }
}
