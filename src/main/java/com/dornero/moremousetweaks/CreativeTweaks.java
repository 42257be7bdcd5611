/*
 * Lets the mouse wheel switch the selected creative tab while the cursor is over the tab strip
 * above or below the creative window. onScroll does the hit test and moves at most one tab per
 * wheel event, clamped to the tab array. showPageOf then writes the tab's page into the screen's
 * static page field, found once by reflection, so the visible page follows the chosen tab; if that
 * field is missing, tabs still switch but the page stays put.
 */
package com.dornero.moremousetweaks;

import java.lang.reflect.Field;

import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.creativetab.CreativeTabs;

/** Mouse wheel scrolling through the creative tabs. */
public final class CreativeTweaks {

    private static Field tabPageField;
    /**
     * Set on the first lookup, so a missing field is looked up and logged only once.
     */
    private static boolean resolved;

    private CreativeTweaks() {}

    /** Returns true when the scroll was consumed over the creative tab region. */
    public static boolean onScroll(GuiContainerCreative gui, int mouseX, int mouseY, int wheel) {
        if (!MMTConfig.scrollCreativeTabs || wheel == 0) {
            return false;
        }
        int relX = mouseX - gui.getGuiLeft();
        int relY = mouseY - gui.getGuiTop();
        // Bands 32 pixels tall, just above the window's top edge and just below its bottom edge.
        boolean overTabRow = (relY >= -32 && relY <= 0)
                || (relY >= gui.getYSize() && relY <= gui.getYSize() + 32);
        if (relX < 0 || relX > gui.getXSize() || !overTabRow) {
            return false;
        }
        CreativeTabs[] tabs = CreativeTabs.field_78032_a;
        int current = gui.func_147056_g();
        // Scrolling down (negative wheel) picks the next tab, up the previous one; e.g. at tab 0
        // with wheel 120 the target clamps to 0, so nothing changes.
        int target = Math.max(0, Math.min(tabs.length - 1, current + (wheel < 0 ? 1 : -1)));
        if (target != current && tabs[target] != null) {
            gui.func_147050_b(tabs[target]);
            showPageOf(tabs[target]);
        }
        // True even when the tab did not change, so a scroll over the strip never reaches the
        // screen.
        return true;
    }

    private static void showPageOf(CreativeTabs tab) {
        // Two specific tabs are skipped and leave the page unchanged.
        if (tab == CreativeTabs.field_78027_g || tab == CreativeTabs.field_78036_m) {
            return;
        }
        if (!resolved) {
            resolved = true;
            try {
                tabPageField = GuiContainerCreative.class.getDeclaredField("tabPage");
                tabPageField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                MoreMouseTweaks.LOG.warn("Creative tab pages not available, page will not follow the selected tab");
            }
        }
        if (tabPageField == null) {
            return;
        }
        try {
            // The null target works because the field is read as static.
            tabPageField.setInt(null, tab.getTabPage());
        } catch (IllegalAccessException e) {
            // Dropping the field makes later calls skip the write instead of failing again.
            tabPageField = null;
        }
    }
}
