/*
 * Checks that a right click on a merchant's trade button takes that trade. A plain right click
 * picks the result up onto the cursor, and with shift and control held it quick-moves the result
 * into the inventory for as long as the inventory can pay. Before each test a merchant screen is
 * opened with nine offers, seven of which show at once. Each test drives the screen through
 * GameTest's mouse and keys, then reads back the recorded slot clicks, the cursor stack and the
 * item totals.
 */
package com.dornero.moremousetweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornero.moremousetweaks.config.Config;

import java.util.List;

import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode.Click;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TradeTweaksTest extends GameTest {
    private static final Item EMERALD = new Item("emerald");
    private static final Item WHEAT = new Item("wheat");
    private static final Item BREAD = new Item("bread");

    private MerchantMenu menu;

    @BeforeEach
    void openMerchantScreen() {
        MerchantOffers offers = new MerchantOffers();
        offers.add(new MerchantOffer(new ItemStack(WHEAT, 20), ItemStack.EMPTY, new ItemStack(EMERALD, 1), 12));
        offers.add(new MerchantOffer(new ItemStack(EMERALD, 3), new ItemStack(WHEAT, 1), new ItemStack(BREAD, 1), 12));
        // Offer 2 allows zero uses, so it is out of stock from the start. Offers 7 and 8 sit below
        // the seven shown buttons until the list is scrolled.
        offers.add(new MerchantOffer(new ItemStack(EMERALD, 1), ItemStack.EMPTY, new ItemStack(BREAD, 1), 0));
        for (int i = 0; i < 5; i++) {
            offers.add(new MerchantOffer(new ItemStack(DIRT, 64), ItemStack.EMPTY, new ItemStack(EMERALD, 1), 12));
        }
        offers.add(new MerchantOffer(new ItemStack(WHEAT, 1), ItemStack.EMPTY, new ItemStack(BREAD, 2), 12));
        menu = new MerchantMenu(1, inventory, offers);
        open(new MerchantScreen(menu, inventory, Component.m_237113_("Farmer")));
    }

    /** Right-clicks the trade offer button with this index, of the seven shown. */
    private boolean rightClickOffer(int button) {
        // The buttons are 20 GUI pixels apart, so button 1 is clicked at y 85. Index 7 lands at y
        // 205, just past the last shown button.
        mc.f_91067_.moveTo(124, 65 + 20 * button);
        // Button 1 is the right mouse button. True means a listener canceled the press, so the
        // screen never got it.
        return mc.f_91067_.press(1);
    }

    private int count(Item item) {
        // This sums the stack counts over the menu's slots only, so a stack held on the cursor is
        // not counted.
        return menu.f_38839_.stream().map(slot -> slot.m_7993_())
                .filter(stack -> stack.getItem() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void rightClickOnAnOfferPicksUpItsResult() {
        put(9, EMERALD, 10);
        put(10, WHEAT, 5);
        assertTrue(rightClickOffer(1));
        // Offer 1 costs 3 emeralds and 1 wheat, so 10 emeralds and 5 wheat become 7 and 4, and one
        // bread sits on the cursor.
        assertEquals(List.of(new Click(1, 2, 0, ClickType.PICKUP)), clicks());
        assertEquals("1 bread", menu.m_142621_().toString());
        assertEquals(7, count(EMERALD));
        assertEquals(4, count(WHEAT));
    }

    @Test
    void shiftAndTheMatchingKeyTradeWhileThePlayerCanPay() {
        put(9, WHEAT, 64);
        put(10, WHEAT, 30);
        hold(SHIFT, CTRL);
        assertTrue(rightClickOffer(0));
        // The 94 wheat (64 + 30) pays for four trades at 20 each. That leaves 14 wheat and gives 4
        // emeralds, which go into the inventory, so the cursor stays empty.
        assertEquals(List.of(new Click(1, 2, 0, ClickType.QUICK_MOVE), new Click(1, 2, 0, ClickType.QUICK_MOVE)), clicks());
        assertEquals(4, count(EMERALD));
        assertEquals(14, count(WHEAT));
        assertTrue(menu.m_142621_().m_41619_());
    }

    @Test
    void refusedTradesAndTheScrollOffset() {
        put(9, EMERALD, 10);
        hold(SHIFT, CTRL);
        rightClickOffer(1); // no wheat for the second cost
        rightClickOffer(2); // out of stock
        assertEquals(List.of(), clicks());
        release(SHIFT, CTRL);
        // Without the keys held, a right click on the out-of-stock offer still takes nothing: the
        // cursor stays empty and all 10 emeralds remain.
        rightClickOffer(2);
        assertTrue(menu.m_142621_().m_41619_());
        assertEquals(10, count(EMERALD));

        assertFalse(rightClickOffer(7));
        // With quick trading off, the press is not canceled and false comes back. The flag is
        // turned back on for the scroll check below.
        Config.get().useQuickTrading = false;
        assertFalse(rightClickOffer(1));
        Config.get().useQuickTrading = true;

        put(10, WHEAT, 1);
        // Two wheel turns toward the user move the list down two offers, so shown button 6 is
        // offer 2 + 6 = 8, which trades one wheat for two bread.
        mc.f_91067_.scroll(-1);
        mc.f_91067_.scroll(-1);
        assertTrue(rightClickOffer(6)); // offer 8
        assertEquals("2 bread", menu.m_142621_().toString());
    }
}
