/*
 * Intercepts raw mouse events in container screens at highest priority, so a left press with a
 * modifier held becomes a drop or matching click, and dragging across slots repeats it. The fields
 * track one drag: a press starts it in startDrag, move events with no button continue it in
 * continueDrag, and a release ends it. When a press is handled, the matching release is cancelled
 * as well, so the screen never sees half a click. Wheel events go to creative tab scrolling.
 * Screens that are not containers, or that the Mouse Tweaks check rejects, clear all drag state.
 */
package com.dornero.moremousetweaks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.inventory.Slot;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Mouse;

/** Client side handling of config changes and mouse input in container screens. */
public class ClientEvents {

    private boolean dragging;
    /**
     * Set when a press was cancelled, so that the following release is cancelled too.
     */
    private boolean suppressRelease;
    /**
     * The screen the drag began in; events from any other screen end the drag.
     */
    private GuiScreen dragScreen;
    /**
     * Slot under the cursor at the last move event; a drag clicks only when the cursor reaches a
     * different slot.
     */
    private Slot lastSlot;

    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // Only this mod's config is synced, which copies edited values back into the static
        // MMTConfig fields.
        if (Reference.MOD_ID.equals(event.getModID())) {
            ConfigManager.sync(Reference.MOD_ID, Config.Type.INSTANCE);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onMouseInput(GuiScreenEvent.MouseInputEvent.Pre event) {
        GuiScreen screen = event.getGui();
        if (!(screen instanceof GuiContainer) || !MouseTweaksCompat.isSupported(screen)) {
            reset();
            return;
        }
        GuiContainer gui = (GuiContainer) screen;
        Minecraft mc = Minecraft.func_71410_x();
        // Converts window pixels to scaled GUI units and flips Y, since LWJGL counts from the
        // bottom; e.g. a 1708x960 window with a 854x480 GUI maps event (400, 100) to (200, 480 -
        // 50 - 1 = 429).
        int mouseX = Mouse.getEventX() * gui.field_146294_l / mc.field_71443_c;
        int mouseY = gui.field_146295_m - Mouse.getEventY() * gui.field_146295_m / mc.field_71440_d - 1;
        int button = Mouse.getEventButton();
        int wheel = Mouse.getEventDWheel();

        // Wheel events never reach the click logic, and they are cancelled only when the creative
        // scroll consumed them.
        if (wheel != 0) {
            if (gui instanceof GuiContainerCreative
                    && CreativeTweaks.onScroll((GuiContainerCreative) gui, mouseX, mouseY, wheel)) {
                event.setCanceled(true);
            }
            return;
        }

        if (button == 0) {
            if (Mouse.getEventButtonState()) {
                if (startDrag(gui, mouseX, mouseY)) {
                    suppressRelease = true;
                    event.setCanceled(true);
                }
            } else {
                // Any left release ends the drag, whether or not the press was handled here.
                dragging = false;
                if (suppressRelease) {
                    suppressRelease = false;
                    event.setCanceled(true);
                }
            }
        } else if (button == -1 && dragging) {
            continueDrag(gui, mouseX, mouseY);
        }
    }

    private boolean startDrag(GuiContainer gui, int mouseX, int mouseY) {
        // Clears any earlier drag so a declined press leaves no stale state.
        reset();
        // Declined unless a modifier is held, the GuiScreen static check is false and the cursor
        // carries no stack.
        if (!ClickTweaks.isAnyKeyDown() || GuiScreen.func_146272_n() || !Scopes.cursorIsEmpty()) {
            return false;
        }
        Slot slot = gui.func_146975_c(mouseX, mouseY);
        // The drag starts only when ClickTweaks actually handled the first slot.
        if (slot != null && !Scopes.isIgnored(gui, slot) && ClickTweaks.click(gui, slot)) {
            dragging = true;
            dragScreen = gui;
            lastSlot = slot;
            return true;
        }
        return false;
    }

    private void continueDrag(GuiContainer gui, int mouseX, int mouseY) {
        // Also catches a release that was never delivered, by asking for the button state
        // directly.
        if (gui != dragScreen || !Mouse.isButtonDown(0)) {
            dragging = false;
            dragScreen = null;
            lastSlot = null;
            return;
        }
        Slot slot = gui.func_146975_c(mouseX, mouseY);
        // Repeated move events over the same slot are ignored, so each slot is clicked once per
        // entry.
        if (slot == lastSlot) {
            return;
        }
        // Updated even for empty or ignored slots, so leaving and re-entering a slot clicks it
        // again.
        lastSlot = slot;
        if (slot == null || !slot.func_75216_d() || Scopes.isIgnored(gui, slot)) {
            return;
        }
        // Keys are re-read per slot, so letting go of the modifier mid-drag stops further clicks
        // without ending the drag.
        if (ClickTweaks.isAnyKeyDown() && !GuiScreen.func_146272_n()) {
            ClickTweaks.click(gui, slot);
        }
    }

    private void reset() {
        dragging = false;
        suppressRelease = false;
        dragScreen = null;
        lastSlot = null;
    }
}
