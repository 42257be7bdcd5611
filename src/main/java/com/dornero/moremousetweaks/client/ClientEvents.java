/*
 * Routes Forge screen input events to the inventory, recipe book, trade and creative tweaks,
 * cancelling each event a tweak consumes. A left press with a tracked key held clicks the slot
 * under the cursor and starts a drag. The drag's screen, adapter and last slot are kept in static
 * fields. Each later left-drag event clicks every new slot the cursor enters, and the left release
 * ends the drag. Right clicks and key presses are offered to the recipe book and trade tweaks, and
 * scrolling goes to the creative or recipe book tweaks. Nothing fires until init registers the
 * class.
 */
package com.dornero.moremousetweaks.client;

import com.dornero.moremousetweaks.config.ConfigScreen;
import com.dornero.moremousetweaks.inventory.ClickTweaks;
import com.dornero.moremousetweaks.inventory.CreativeTweaks;
import com.dornero.moremousetweaks.inventory.RecipeBookTweaks;
import com.dornero.moremousetweaks.inventory.TradeTweaks;
import com.dornero.moremousetweaks.util.InputUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * Forge EventBus subscribers that route screen input events to the
 * inventory tweaks.
 */
public final class ClientEvents {
    /**
     * Drag state shared by the handlers. It is filled only by startKeyDrag and cleared by
     * resetDrag, and dragging is also cleared on left release.
     */
    private static boolean dragging;
    /**
     * Set when a press was cancelled, so the matching release is cancelled too and the screen
     * never sees a release without its press.
     */
    private static boolean suppressRelease;
    private static Screen dragScreen;
    private static ContainerAdapter dragAdapter;
    private static Slot lastSlot;

    private ClientEvents() {
    }

    /**
     * Registers the static handlers on the Forge event bus and supplies ConfigScreen as the mod's
     * config screen, wrapping whichever screen was open.
     */
    public static void init() {
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, screen) -> new ConfigScreen(screen)));
    }

    /**
     * HIGHEST priority lets the tweaks see and cancel events before lower-priority subscribers.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMousePressed(ScreenEvent.MouseButtonPressed.Pre event) {
        var screen = event.getScreen();
        var mx = event.getMouseX();
        var my = event.getMouseY();
        if (event.getButton() == 0) {
            if (startKeyDrag(screen, mx, my)) {
                suppressRelease = true;
                event.setCanceled(true);
            }
        } else if (event.getButton() == 1
                && (RecipeBookTweaks.onRightClick(screen, mx, my)
                || TradeTweaks.onRightClick(screen, mx, my))) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMouseDragged(ScreenEvent.MouseDragged.Pre event) {
        // Drags of other buttons, or drags with no key drag started, pass through untouched.
        if (!dragging || event.getMouseButton() != 0) return;
        // If the screen changed mid-drag, the stored adapter belongs to the old screen, so the
        // drag is dropped.
        if (event.getScreen() != dragScreen) {
            resetDrag();
            return;
        }
        var slot = dragAdapter.slotAt(event.getMouseX(), event.getMouseY());
        // Identity check: moving within one slot or across empty space does nothing. Returning to
        // an earlier slot after visiting another clicks it again.
        if (slot == lastSlot) return; // one click per slot
        lastSlot = slot;
        // The key check is repeated for each slot, so letting go of the key mid-drag stops the
        // clicks without ending the drag.
        if (slot != null && slot.m_6657_() && !dragAdapter.isIgnored(slot)
                && InputUtil.isAnyKeyDown() && !Screen.m_96638_()) {
            ClickTweaks.click(dragAdapter, slot);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMouseReleased(ScreenEvent.MouseButtonReleased.Pre event) {
        if (event.getButton() != 0) return;
        // Only the flag is cleared here; the stored screen, adapter and slot stay until the next
        // press calls resetDrag.
        dragging = false;
        if (suppressRelease) {
            suppressRelease = false;
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onKeyPressed(ScreenEvent.KeyPressed.Pre event) {
        if (RecipeBookTweaks.onKeyPressed(event.getScreen(), event.getKeyCode(), event.getScanCode())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onMouseScrolled(ScreenEvent.MouseScrolled.Pre event) {
        var screen = event.getScreen();
        // the tweaks expect the inverted scroll delta
        var scroll = -event.getScrollDelta();
        var mx = event.getMouseX();
        var my = event.getMouseY();
        // Creative screens go only to the creative tweaks and every other screen to the recipe
        // book; a delta of 1.0 arrives as -1.0.
        var consumed = screen instanceof CreativeModeInventoryScreen creative
                ? CreativeTweaks.onScroll(creative, mx, my, scroll)
                : RecipeBookTweaks.onScroll(screen, mx, my, scroll);
        if (consumed) {
            event.setCanceled(true);
        }
    }

    /**
     * Returns true only when the first click succeeds. Because the state is reset first, a failed
     * start leaves no drag behind.
     */
    private static boolean startKeyDrag(Screen screen, double mx, double my) {
        resetDrag();
        if (!InputUtil.isAnyKeyDown() || Screen.m_96638_()) return false;
        var player = Minecraft.m_91087_().f_91074_;
        // Requires a player, and the f_36096_ check must pass.
        if (player == null || !player.f_36096_.m_142621_().m_41619_()) return false;
        var adapter = ContainerAdapter.of(screen);
        if (adapter == null) return false;
        var slot = adapter.slotAt(mx, my);
        // ClickTweaks.click decides the outcome: if it reports false, no drag begins and the press
        // reaches the screen.
        if (slot == null || adapter.isIgnored(slot) || !ClickTweaks.click(adapter, slot)) return false;
        dragging = true;
        dragScreen = screen;
        dragAdapter = adapter;
        lastSlot = slot;
        return true;
    }

    private static void resetDrag() {
        dragging = false;
        // Clearing this also drops a flag left by a press whose release never arrived, so it
        // cannot swallow a later release.
        suppressRelease = false;
        dragScreen = null;
        dragAdapter = null;
        lastSlot = null;
    }
}
