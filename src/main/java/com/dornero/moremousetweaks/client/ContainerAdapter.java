package com.dornero.moremousetweaks.client;

import com.dornero.moremousetweaks.mixin.AbstractContainerScreenAccessor;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

import yalter.mousetweaks.api.IMTModGuiContainer3Ex;
import yalter.mousetweaks.api.MouseTweaksIgnore;

/**
 * Papers over two screen-access paths: the MouseTweaks
 * {@link IMTModGuiContainer3Ex} API and vanilla {@link AbstractContainerScreen}
 * internals reached through a mixin accessor.
 */
public final class ContainerAdapter {
    /**
     * Exactly one of api and container is non-null, chosen in of().
     */
    private final Screen screen;
    private final IMTModGuiContainer3Ex api;
    private final AbstractContainerScreen<?> container;

    private ContainerAdapter(Screen screen, IMTModGuiContainer3Ex api, AbstractContainerScreen<?> container) {
        this.screen = screen;
        this.api = api;
        this.container = container;
    }

    /**
     * Adapts a screen, or null when the mod is ignored for it.
     */
    public static ContainerAdapter of(Screen screen) {
        // The API path wins when a screen offers both, and its own disabled flag returns null.
        if (screen instanceof IMTModGuiContainer3Ex api) {
            return api.MT_isMouseTweaksDisabled() ? null : new ContainerAdapter(screen, api, null);
        }
        // Vanilla screens opt out through the MouseTweaksIgnore annotation on their class.
        if (screen instanceof AbstractContainerScreen<?> container
                && !container.getClass().isAnnotationPresent(MouseTweaksIgnore.class)) {
            return new ContainerAdapter(screen, null, container);
        }
        return null;
    }

    public Screen screen() {
        return screen;
    }

    public List<Slot> slots() {
        return api != null
                ? api.MT_getSlots()
                : container.m_6262_().f_38839_;
    }

    public Slot slotAt(double guiX, double guiY) {
        return api != null
                ? api.MT_getSlotUnderMouse(guiX, guiY)
                : ((AbstractContainerScreenAccessor) container).mmt$invokeFindSlot(guiX, guiY);
    }

    public boolean isIgnored(Slot slot) {
        if (api != null) return api.MT_isIgnored(slot);
        if (container instanceof CreativeModeInventoryScreen) {
            // in creative, only slots of the player's own inventory are used
            var player = Minecraft.m_91087_().f_91074_;
            // Compares containers by identity, so slots backed by any other container count as
            // ignored.
            return slot.f_40218_ != player.m_150109_();
        }
        return false;
    }

    /**
     * Clicks a slot through the API when present, otherwise through the
     * screen's own slot click handler.
     */
    public void click(Slot slot, int mouseButton, ClickType clickType) {
        if (api != null) {
            api.MT_clickSlot(slot, mouseButton, clickType);
        } else {
            ((AbstractContainerScreenAccessor) container)
                    .mmt$invokeSlotClicked(slot, slot.f_40219_, mouseButton, clickType);
        }
    }
}
