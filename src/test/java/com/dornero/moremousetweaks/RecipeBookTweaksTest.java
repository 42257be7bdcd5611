/*
 * Checks the recipe book tweaks on the inventory screen, with a planks recipe, a collection of two
 * stick recipes and 20 filler collections that make a second page. Right-clicking a recipe button,
 * or pressing the drop key over it, sends a place-recipe packet. Clicks on result slot 0 then take
 * or throw the output. With Shift the recipe is placed for a full stack, and adding Ctrl places it
 * again until the 100 logs run out. Assertions compare the packets sent and the clicks recorded.
 */
package com.dornero.moremousetweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornero.moremousetweaks.config.Config;
import com.dornero.moremousetweaks.mixin.RecipeBookComponentAccessor;
import com.dornero.moremousetweaks.mixin.RecipeBookPageAccessor;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.screens.recipebook.RecipeCollection;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode.Click;
import net.minecraft.network.protocol.game.ServerboundPlaceRecipePacket;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapelessRecipe;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RecipeBookTweaksTest extends GameTest {
    /**
     * 81 is the key this test presses as the drop key over a recipe.
     */
    private static final int Q = 81;
    private static final Item LOG = new Item("log");
    private static final Item PLANKS = new Item("planks");
    private static final Item STICK = new Item("stick");
    private static final ShapelessRecipe PLANKS_RECIPE = new ShapelessRecipe(new ItemStack(PLANKS, 4), Ingredient.of(LOG));
    private static final ShapelessRecipe STICKS = new ShapelessRecipe(new ItemStack(STICK, 4), Ingredient.of(PLANKS), Ingredient.of(PLANKS));
    private static final ShapelessRecipe LOG_STICKS = new ShapelessRecipe(new ItemStack(STICK, 16), Ingredient.of(LOG), Ingredient.of(LOG));

    // The book's panel starts at x 54, y 37; its first recipe buttons are at (65, 68) and (90, 68).
    private InventoryScreen screen;

    @BeforeEach
    void openRecipeBook() {
        mc.f_91074_.recipeBook.add(new RecipeCollection("building_blocks", PLANKS_RECIPE));
        mc.f_91074_.recipeBook.add(new RecipeCollection("misc", STICKS, LOG_STICKS));
        // enough recipes for a second page; the equipment and redstone tabs stay hidden
        mc.f_91074_.recipeBook.addAll(Collections.nCopies(20, new RecipeCollection("misc", STICKS)));
        mc.f_91074_.recipeBookOpen = true;
        // 64 + 36 gives 100 logs, more than one fill of 64.
        put(9, LOG, 64);
        put(10, LOG, 36);
        screen = open(new InventoryScreen(mc.f_91074_));
    }

    private boolean rightClick(double x, double y) {
        mc.f_91067_.moveTo(x, y);
        boolean canceled = mc.f_91067_.press(1);
        mc.f_91067_.release(1);
        return canceled;
    }

    private boolean dropKeyOver(double x, double y) {
        mc.f_91067_.moveTo(x, y);
        boolean canceled = mc.keyboardHandler.press(Q);
        release(Q);
        return canceled;
    }

    private List<Object> sent() {
        // The copy keeps the result from changing when the sent list is cleared later.
        return List.copyOf(mc.m_91403_().sent);
    }

    private static List<Click> resultClicks(int button, ClickType... types) {
        // Every expected click targets slot 0, the result slot, in container 0.
        return List.of(types).stream().map(type -> new Click(0, 0, button, type)).toList();
    }

    @Test
    void rightClickOnARecipePlacesItAndCraftsPerTheConfiguredMode() {
        // (77, 80) lies inside the first recipe button at (65, 68).
        assertTrue(rightClick(77, 80));
        assertEquals(List.of(new ServerboundPlaceRecipePacket(0, PLANKS_RECIPE, false)), sent());
        // The default mode clicks the result into the cursor and then quick-moves it into the
        // inventory.
        assertEquals(resultClicks(0, ClickType.PICKUP, ClickType.QUICK_MOVE), clicks());

        Config config = Config.get();
        config.qcSingleCraftMode = Config.QcSingleCraftMode.CURSOR;
        clicks().clear();
        rightClick(77, 80);
        config.qcSingleCraftMode = Config.QcSingleCraftMode.INVENTORY;
        rightClick(77, 80);
        // CURSOR alone gives the PICKUP and INVENTORY alone the QUICK_MOVE, so the two crafts
        // together match the default.
        assertEquals(resultClicks(0, ClickType.PICKUP, ClickType.QUICK_MOVE), clicks());

        // shift quick-moves; shift and the matching key craft 100 logs' worth in two fills of 64
        config.qcSingleCraftMode = Config.QcSingleCraftMode.CURSOR;
        clicks().clear();
        mc.m_91403_().sent.clear();
        hold(SHIFT);
        rightClick(77, 80);
        // With Shift the placement asks for a full stack and the result is quick-moved once.
        assertEquals(resultClicks(0, ClickType.QUICK_MOVE), clicks());
        hold(CTRL);
        rightClick(77, 80);
        // Ctrl adds two fills, 64 logs and then 36, so there are three QUICK_MOVE clicks and three
        // shift placements in all.
        assertEquals(resultClicks(0, ClickType.QUICK_MOVE, ClickType.QUICK_MOVE, ClickType.QUICK_MOVE), clicks());
        assertEquals(Collections.nCopies(3, new ServerboundPlaceRecipePacket(0, PLANKS_RECIPE, true)), sent());
    }

    @Test
    void rightClicksThatAreNotQuickCraftsReachTheScreen() {
        // (60, 45) is on the book but not on a recipe button.
        assertFalse(rightClick(60, 45));
        mc.f_91074_.spectator = true;
        assertFalse(rightClick(77, 80));
        mc.f_91074_.spectator = false;
        assertEquals(List.of(), clicks());

        // (102, 80) is inside the second button at (90, 68), which holds two recipes.
        assertFalse(rightClick(102, 80)); // several recipes: the screen opens the overlay
        // The mod crafts the overlay's second recipe, 16 sticks from two logs.
        assertTrue(rightClick(127, 105)); // the overlay's second recipe
        assertEquals(List.of(new ServerboundPlaceRecipePacket(0, LOG_STICKS, false)), sent());
        assertEquals(resultClicks(0, ClickType.PICKUP, ClickType.QUICK_MOVE), clicks());
        Config.get().useQuickCrafting = false;
        assertFalse(rightClick(127, 105));
    }

    @Test
    void dropKeyOverARecipeCraftsAndThrows() {
        // With no modifier, one placement is followed by one throw of the result.
        assertTrue(dropKeyOver(77, 80));
        assertEquals(List.of(new ServerboundPlaceRecipePacket(0, PLANKS_RECIPE, false)), sent());
        assertEquals(resultClicks(1, ClickType.THROW), clicks());

        clicks().clear();
        hold(SHIFT);
        assertTrue(dropKeyOver(77, 80));
        // Shift throws the result 64 times, once for each log a full grid holds.
        assertEquals(resultClicks(1, Collections.nCopies(64, ClickType.THROW).toArray(ClickType[]::new)), clicks());
        clicks().clear();
        mc.m_91403_().sent.clear();
        hold(CTRL);
        assertTrue(dropKeyOver(77, 80));
        // Ctrl with Shift throws 100 times across two full-stack placements, one throw per log.
        assertEquals(100, clicks().size());
        assertEquals(Collections.nCopies(2, new ServerboundPlaceRecipePacket(0, PLANKS_RECIPE, true)), sent());
    }

    @Test
    void dropKeyDoesNothingWhileSearchingHoldingAStackOrOverNoRecipe() {
        // (200, 200) is over no recipe.
        assertFalse(dropKeyOver(200, 200));
        mc.f_91074_.f_36096_.setCarried(new ItemStack(LOG, 1));
        assertFalse(dropKeyOver(77, 80));
        mc.f_91074_.f_36096_.setCarried(ItemStack.EMPTY);
        mc.f_91067_.moveTo(84, 56);
        // Once the search box has focus, the drop key is left to the typing.
        mc.f_91067_.press(0); // focuses the search box
        assertFalse(dropKeyOver(77, 80));
        assertEquals(List.of(), sent());
        assertEquals(List.of(), clicks());
    }

    @Test
    void wheelTurnsPagesOverThePanelAndTabsOverTheTabStrip() {
        var book = (RecipeBookComponentAccessor) screen.m_5564_();
        var page = (RecipeBookPageAccessor) book.mmt$getRecipeBookPage();
        mc.f_91067_.moveTo(120, 120);
        // (120, 120) is on the recipe panel, where -1 turns to the next page.
        assertTrue(mc.f_91067_.scroll(-1));
        assertEquals(1, page.mmt$getCurrentPage());
        mc.f_91067_.scroll(-1);
        // There is no third page, so the page stays at 1.
        assertEquals(1, page.mmt$getCurrentPage());
        // +3 stops at page 0.
        mc.f_91067_.scroll(3);
        assertEquals(0, page.mmt$getCurrentPage());

        // tabs: search, (equipment hidden), building_blocks, misc, (redstone hidden)
        mc.f_91067_.moveTo(35, 120);
        // x 35 is on the tab strip; -1 goes from the search tab to building_blocks, skipping the
        // hidden equipment tab.
        assertTrue(mc.f_91067_.scroll(-1));
        assertEquals("building_blocks", book.mmt$getSelectedTab().category);
        // -2 stops at misc because redstone, the next tab, is hidden.
        mc.f_91067_.scroll(-2);
        assertEquals("misc", book.mmt$getSelectedTab().category);
        mc.f_91067_.scroll(1);
        assertEquals("building_blocks", book.mmt$getSelectedTab().category);

        Config.get().scrollRecipeBookTabs = false;
        assertFalse(mc.f_91067_.scroll(1));
        mc.f_91067_.moveTo(120, 120);
        Config.get().scrollRecipeBookPages = false;
        // Neither scroll is consumed once its setting is off, and the selected tab stays where it
        // was.
        assertFalse(mc.f_91067_.scroll(-1));
        assertEquals("building_blocks", book.mmt$getSelectedTab().category);
    }
}
