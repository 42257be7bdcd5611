/*
 * Drives the mod's slot-click tweaks through real mouse and key input on inventory, chest,
 * creative and API screens. Each check reads the clicks the game mode recorded as menu slot
 * numbers and click types. A press the mod handles returns canceled and produces THROW or
 * QUICK_MOVE clicks. A press it leaves alone reaches the screen as a plain PICKUP or a shift
 * QUICK_MOVE. Config fields are changed in place between steps, and they start from defaults
 * because GameTest reloads the config from a fresh folder.
 */
package com.dornero.moremousetweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornero.moremousetweaks.config.Config;
import com.dornero.moremousetweaks.mixin.CreativeModeInventoryScreenAccessor;
import com.kirdow.itemlocks.client.LockManager;
import com.kirdow.itemlocks.client.input.KeyBindings;
import com.kirdow.itemlocks.proxy.Components;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode.Click;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import yalter.mousetweaks.api.IMTModGuiContainer3Ex;
import yalter.mousetweaks.api.MouseTweaksIgnore;

class ClickTweaksTest extends GameTest {

    @Test
    void dropKeyThrowsTheClickedStackAndEachSlotDraggedOver() {
        put(9, STONE, 10);
        put(10, DIRT, 5);
        put(11, STONE, 7);
        put(12, STONE, 3);
        put(13, STONE, 4);
        open(new InventoryScreen(mc.f_91074_));
        hold(ALT);

        moveTo(slot(9));
        // With the drop key held, the press on slot 9 is consumed and throws that stack. Each slot
        // the cursor then enters while the button is down is thrown too.
        assertTrue(mc.f_91067_.press(0));
        for (int i = 10; i <= 12; i++) moveTo(slot(i));
        assertTrue(mc.f_91067_.release(0));

        assertEquals(List.of(9, 10, 11, 12), clickedSlots());
        assertTrue(clicks().stream().allMatch(click -> click.type() == ClickType.THROW && click.button() == 1));
        // A drag throws whatever it passes over, so the dirt at 10 goes as well. Slot 13 is never
        // entered, so it keeps its 4 stone.
        assertEquals("[10 stone, 5 dirt, 7 stone, 3 stone]", mc.f_91074_.dropped.toString());
        assertEquals("4 stone", inventory.getItem(13).toString());

        // a stack that can't move stays, and moving inside its slot doesn't click it again
        for (int i = 0; i < 9; i++) put(i, DIRT, 1);
        release(ALT);
        hold(CTRL);
        clicks().clear();
        moveTo(slot(13));
        mc.f_91067_.press(0);
        mc.f_91067_.moveTo(mc.f_91067_.m_91589_() / 2 + 3, mc.f_91067_.m_91594_() / 2 + 3);
        mc.f_91067_.release(0);
        assertEquals(List.of(13), clickedSlots());
    }

    @Test
    void matchingKeyQuickMovesEveryMatchingStackOfTheScope() {
        put(4, STONE, 1);
        put(9, STONE, 10);
        put(10, DIRT, 5);
        put(20, STONE, 20);
        put(35, STONE, 30);
        open(new InventoryScreen(mc.f_91074_));
        hold(CTRL);

        assertTrue(click(slot(9)));

        // Ctrl-clicking main slot 9 quick-moves the stone at 9, 20 and 35, but not the hotbar
        // stone at index 4 or the dirt.
        assertEquals(List.of(9, 20, 35), clickedSlots());
        assertTrue(clicks().stream().allMatch(click -> click.type() == ClickType.QUICK_MOVE));
        // The three moved stacks land in the first empty hotbar indices 0, 1 and 2 in click order,
        // and index 4 keeps its 1 stone.
        assertEquals("[10 stone, 20 stone, 30 stone, empty, 1 stone]", items(0, 4));
        assertEquals("5 dirt", inventory.getItem(10).toString());

        hold(ALT);
        // With Alt added, menu 36 (hotbar index 0) throws every stone in the hotbar group. That
        // gives 10, 20, 30 and then the 1 at index 4.
        assertTrue(click(slot(36)));
        assertEquals("[10 stone, 20 stone, 30 stone, 1 stone]", mc.f_91074_.dropped.toString());
    }

    /** Puts a stone at each inventory index, emptying the rest, and ctrl-alt-clicks a menu slot. */
    private List<Integer> matchingThrow(int menuSlot, int... stones) {
        for (int i = 0; i < inventory.size(); i++) inventory.setItem(i, ItemStack.EMPTY);
        for (int index : stones) put(index, STONE, 1);
        // A stack on the cursor would send the click on to the screen untouched, so it is cleared
        // first.
        mc.f_91074_.f_36096_.setCarried(ItemStack.EMPTY);
        // Clearing the recorded clicks lets the returned list hold only this call's clicks.
        clicks().clear();
        hold(CTRL, ALT);
        click(slot(menuSlot));
        release(CTRL, ALT);
        return clickedSlots();
    }

    @Test
    void scopesFollowTheConfig() {
        open(new InventoryScreen(mc.f_91074_));
        Config config = Config.get();
        config.hotbarScope = Config.HotbarScope.INVENTORY;
        // INVENTORY joins hotbar index 0 (menu 36) to the main inventory, while armor index 39
        // stays out.
        assertEquals(List.of(9, 36), matchingThrow(9, 9, 0, 39));
        config.hotbarScope = Config.HotbarScope.NONE;
        // NONE makes each hotbar slot act alone, so even hotbar index 1 (menu 37) is left.
        assertEquals(List.of(36), matchingThrow(36, 9, 0, 1));
        config.hotbarScope = Config.HotbarScope.HOTBAR;

        // the offhand (menu 45) and the armor (menu 5, inventory 39) are the extra slots
        config.extraSlotScope = Config.ExtraSlotScope.EXTRA;
        // Clicking the offhand with stone at offhand, armor, main and hotbar: EXTRA groups only
        // the offhand and armor. HOTBAR and INVENTORY each add one more group, and NONE leaves the
        // offhand alone.
        assertEquals(List.of(45, 5), matchingThrow(45, 40, 39, 9, 0));
        config.extraSlotScope = Config.ExtraSlotScope.HOTBAR;
        assertEquals(List.of(45, 5, 36), matchingThrow(45, 40, 39, 9, 0));
        config.extraSlotScope = Config.ExtraSlotScope.INVENTORY;
        assertEquals(List.of(45, 5, 9), matchingThrow(45, 40, 39, 9, 0));
        config.extraSlotScope = Config.ExtraSlotScope.NONE;
        assertEquals(List.of(45), matchingThrow(45, 40, 39, 9, 0));

        // a chest and the player's inventory are separate scopes
        SimpleContainer chest = new SimpleContainer(27);
        chest.setItem(0, new ItemStack(STONE, 2));
        chest.setItem(5, new ItemStack(STONE, 3));
        open(new ContainerScreen(new ChestMenu(1, inventory, chest, 3), inventory, Component.m_237113_("Chest")));
        // Chest slots are 0 to 26, so only the chest's stones at 0 and 5 are thrown.
        assertEquals(List.of(0, 5), matchingThrow(0, 9, 0));
        // Menu 27 and 28 are inventory indices 9 and 10; hotbar index 0 stays out under the HOTBAR
        // scope set back above.
        assertEquals(List.of(27, 28), matchingThrow(27, 9, 10, 0));
    }

    @Test
    void stacksMatchByTagsOrByTypeAsConfigured() {
        Item sword = new Item("sword", 1, 100);
        open(new InventoryScreen(mc.f_91074_));
        hold(CTRL, ALT);
        Config config = Config.get();
        // Each row sets the damageable-by-type flag and then the always-by-type flag. Its entry in
        // thrown lists what clicking the sword at 9 and then the stone at 11 throws.
        boolean[][] settings = {{false, false}, {true, false}, {false, true}};
        // With both flags off, the damaged sword and the differently tagged stone stay. The
        // damageable flag adds the damaged sword, and always-by-type adds every stone regardless
        // of tag.
        List<List<Integer>> thrown = List.of(List.of(9, 11), List.of(9, 10, 11), List.of(9, 10, 11, 12));
        for (int i = 0; i < settings.length; i++) {
            config.matchDamageableByType = settings[i][0];
            config.alwaysMatchByType = settings[i][1];
            // The stacks are put back on every pass because the previous pass threw them.
            put(9, sword, 1);
            put(10, sword, 1).damage = 10;
            put(11, STONE, 1).tag = "{a}";
            put(12, STONE, 1).tag = "{b}";
            clicks().clear();
            click(slot(9));
            click(slot(11));
            assertEquals(thrown.get(i), clickedSlots());
        }
    }

    @Test
    void creativeScreenUsesOnlyThePlayersSlots() {
        var screen = open(new CreativeModeInventoryScreen(mc.f_91074_));
        screen.m_6262_().container.setItem(0, new ItemStack(STONE, 64));
        // outside the inventory tab: picker slots 0-44 are ignored, the hotbar (45-53) acts alone
        assertEquals(List.of(0), matchingThrow(0, 0, 1, 9));
        // A PICKUP type means the mod passed the click on rather than throwing.
        assertEquals(ClickType.PICKUP, clicks().get(0).type());
        // Menu 45 and 46 are hotbar indices 0 and 1, while inventory index 9 has no slot in this
        // menu.
        assertEquals(List.of(45, 46), matchingThrow(45, 0, 1, 9));

        // the inventory tab wraps the inventory menu's slots: scopes go by the wrapped inventory index
        ((CreativeModeInventoryScreenAccessor) screen).mmt$invokeSelectTab(CreativeModeTabs.INVENTORY);
        Config.get().hotbarScope = Config.HotbarScope.INVENTORY;
        assertEquals(List.of(9, 36), matchingThrow(9, 9, 0, 39));
        // Slot 0 here gets no tweak, and the click reaches the screen as a plain pickup.
        assertEquals(List.of(0), matchingThrow(0, 9));
        assertEquals(ClickType.PICKUP, clicks().get(0).type());
    }

    @Test
    void clicksWithShiftACursorStackOrNoKeyReachTheScreen() {
        open(new InventoryScreen(mc.f_91074_));
        put(9, STONE, 1);
        put(10, STONE, 1);
        hold(SHIFT, CTRL);
        // Shift takes precedence over Ctrl, so the screen does its own single quick-move of slot 9
        // and nothing else is clicked.
        assertFalse(click(slot(9)));
        assertEquals(List.of(new Click(0, 9, 0, ClickType.QUICK_MOVE)), clicks());
        release(SHIFT);

        mc.f_91074_.f_36096_.setCarried(new ItemStack(DIRT, 1));
        // A stack on the cursor also lets the click through, as does having no key held at slot
        // 11.
        assertFalse(click(slot(10)));
        release(CTRL);
        assertFalse(click(slot(11)));
        assertEquals(List.of(9, 10, 11), clickedSlots());
        assertEquals(ClickType.PICKUP, clicks().get(2).type());
    }

    /** Another mod's screen that offers the Mouse Tweaks API; x is the slot number under the mouse. */
    private class ApiScreen extends Screen implements IMTModGuiContainer3Ex {
        private final boolean disabled;

        ApiScreen(boolean disabled) {
            super(Component.m_237113_("API"));
            this.disabled = disabled;
        }

        public boolean MT_isMouseTweaksDisabled() {
            return disabled;
        }

        public List<Slot> MT_getSlots() {
            return mc.f_91074_.inventoryMenu.f_38839_;
        }

        public Slot MT_getSlotUnderMouse(double mouseX, double mouseY) {
            // The cursor's x is taken directly as the slot number, so moveTo(9, 0) points at menu
            // slot 9.
            return MT_getSlots().get((int) mouseX);
        }

        public boolean MT_isIgnored(Slot slot) {
            return slot.f_40219_ == 20;
        }

        public void MT_clickSlot(Slot slot, int mouseButton, ClickType clickType) {
            mc.f_91072_.m_171799_(0, slot.f_40219_, mouseButton, clickType, mc.f_91074_);
        }
    }

    @MouseTweaksIgnore
    private static class IgnoredScreen extends InventoryScreen {
        IgnoredScreen(Player player) {
            super(player);
        }
    }

    @Test
    void mouseTweaksApiScreensAreClickedThroughItAndIgnoredScreensLeftAlone() {
        put(0, STONE, 1);
        put(9, STONE, 1);
        put(35, STONE, 1);
        hold(CTRL, ALT);
        open(new ApiScreen(false));
        mc.f_91067_.moveTo(9, 0);
        assertTrue(mc.f_91067_.press(0));
        // Through the API, the matching stone in menu slots 9, 35 and 36 is thrown, including the
        // hotbar's at 36.
        assertEquals(List.of(9, 35, 36), clickedSlots());
        mc.f_91067_.moveTo(20, 0);
        // Slot 20 is reported as ignored, so that press is not consumed.
        assertFalse(mc.f_91067_.press(0));

        clicks().clear();
        put(9, STONE, 1);
        open(new ApiScreen(true));
        mc.f_91067_.moveTo(9, 0);
        assertFalse(mc.f_91067_.press(0));
        open(new IgnoredScreen(mc.f_91074_));
        assertFalse(click(slot(9)));
        // Neither the disabled API screen nor the annotated screen caused a tweak, leaving only
        // this one plain pickup.
        assertEquals(List.of(new Click(0, 9, 0, ClickType.PICKUP)), clicks());
    }

    @Test
    void itemLocksSlotsAreSkippedUnlessBypassed() {
        LockManager locks = Components.getComponent(LockManager.class);
        open(new InventoryScreen(mc.f_91074_));
        locks.setLocked(11, true); // Item Locks' number for inventory index 20
        locks.setLocked(31, true); // and for hotbar index 4
        try {
            // The stone at index 20 is locked, so the matching throw from 9 skips it.
            assertEquals(List.of(9), matchingThrow(9, 9, 20));
            assertEquals(List.of(40), matchingThrow(40, 4));
            // Clicking a locked slot directly passes the click through as a pickup.
            assertEquals(ClickType.PICKUP, clicks().get(0).type());
            KeyBindings.setBypass(true);
            assertEquals(List.of(9, 20), matchingThrow(9, 9, 20));
        } finally {
            locks.setLocked(11, false);
            locks.setLocked(31, false);
            KeyBindings.setBypass(false);
        }
    }
}
