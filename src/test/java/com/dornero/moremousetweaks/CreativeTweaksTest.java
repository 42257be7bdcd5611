/*
 * Checks that turning the mouse wheel over the creative screen's tab strips moves the selected
 * tab. A negative delta moves forward, and a delta of 2 moves two tabs. The selection clamps at
 * the first tab and at the inventory tab at the end, and the screen's tab page is kept showing the
 * selected tab. Wheel turns away from the strips, or with the setting off, are not consumed.
 */
package com.dornero.moremousetweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornero.moremousetweaks.config.Config;
import com.dornero.moremousetweaks.mixin.CreativeModeInventoryScreenAccessor;

import java.util.List;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CreativeTweaksTest extends GameTest {
    private static final List<CreativeModeTab> TABS = CreativeModeTabs.m_257388_();
    private CreativeModeInventoryScreen screen;

    @BeforeEach
    void openCreativeScreen() {
        screen = open(new CreativeModeInventoryScreen(mc.f_91074_));
    }

    private CreativeModeTab selected() {
        return ((CreativeModeInventoryScreenAccessor) screen).mmt$getSelectedTab();
    }

    /** Turns the wheel over a point given relative to the screen's top-left corner. */
    private boolean scroll(int x, int y, double delta) {
        // x and y are relative to the screen's top-left corner, so a y of -10 is just above the
        // panel.
        mc.f_91067_.moveTo(screen.getGuiLeft() + x, screen.getGuiTop() + y);
        return mc.f_91067_.scroll(delta);
    }

    @Test
    void wheelOverTheTabRowsSelectsTheNextOrPreviousTab() {
        // The tab row above the panel, from tab 0 to tab 1.
        assertTrue(scroll(20, -10, -1));
        assertEquals(TABS.get(1), selected());
        // Over the lower tab row, -2 moves from tab 1 to tab 3.
        assertTrue(scroll(150, 150, -2));
        assertEquals(TABS.get(3), selected());
        assertTrue(scroll(20, 150, 1));
        assertEquals(TABS.get(2), selected());
    }

    @Test
    void tabScrollingClampsFollowsForgesPagesAndLeavesOtherScrolls() {
        // Scrolling back from the first tab stays there but is still consumed.
        assertTrue(scroll(20, -10, 1));
        assertEquals(TABS.get(0), selected());

        for (int i = 0; i < 9; i++) scroll(20, -10, -1);
        assertEquals(TABS.get(9), selected());
        assertTrue(screen.getCurrentPage().getVisibleTabs().contains(selected()));
        scroll(20, -10, -1);
        assertEquals(TABS.get(10), selected());
        // After crossing from tab 9 to tab 10, the current page must show the selected tab, and
        // stepping back to 9 must do the same.
        assertTrue(screen.getCurrentPage().getVisibleTabs().contains(selected()));
        scroll(20, -10, 1);
        assertTrue(screen.getCurrentPage().getVisibleTabs().contains(TABS.get(9)));

        for (int i = 0; i < 10; i++) scroll(20, -10, -1);
        assertEquals(CreativeModeTabs.INVENTORY, selected());
        assertTrue(scroll(20, -10, -1));
        assertEquals(CreativeModeTabs.INVENTORY, selected());

        // y 60 lies inside the panel, not on a tab row, so the wheel is left to the screen.
        assertFalse(scroll(20, 60, -1));
        // x -5 is left of the panel, outside the strip.
        assertFalse(scroll(-5, -10, -1));
        Config.get().scrollCreativeTabs = false;
        assertFalse(scroll(20, -10, 1));
        assertEquals(CreativeModeTabs.INVENTORY, selected());
    }
}
