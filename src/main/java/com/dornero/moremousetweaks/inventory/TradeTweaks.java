/*
 * Turns a right-click on a merchant trade offer button into a trade, but only when useQuickTrading
 * is enabled. The button under the cursor is found by its class name, and its index is read by
 * reflection. Adding the screen's scroll offset to that index gives the offer id. Each trade
 * selects the offer through MerchantScreenAccessor and then takes the result slot. With
 * Screen.m_96638_() and the matching-slots key both down, select and quick-move repeat while the
 * player can pay, up to a cap.
 */
package com.dornero.moremousetweaks.inventory;

import com.dornero.moremousetweaks.MoreMouseTweaks;
import com.dornero.moremousetweaks.config.Config;
import com.dornero.moremousetweaks.mixin.MerchantScreenAccessor;
import com.dornero.moremousetweaks.util.InputUtil;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.inventory.MerchantResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

/** Quick trading support for merchant trade offer buttons. */
public final class TradeTweaks {

    private static final String BUTTON_CLASS = "net.minecraft.client.gui.screens.inventory.MerchantScreen$TradeOfferButton";

    private TradeTweaks() {}

    /** @return true if the right-click was consumed as a quick trade. */
    public static boolean onRightClick(Screen screen, double mouseX, double mouseY) {
        if (!Config.get().useQuickTrading || !(screen instanceof MerchantScreen merchantScreen)) {
            return false;
        }
        // The first matching button under the cursor decides the outcome; later children are not
        // examined.
        for (GuiEventListener child : merchantScreen.m_6702_()) {
            if (!(child instanceof AbstractWidget widget)) {
                continue;
            }
            // The nested button class is matched by its name string, and m_5953_ tests the cursor
            // position.
            if (child.getClass().getName().equals(BUTTON_CLASS) && widget.m_5953_(mouseX, mouseY)) {
                int buttonIndex = buttonIndex(child);
                // An unreadable index leaves the click unconsumed, so normal handling still sees
                // it.
                if (buttonIndex < 0) {
                    return false;
                }
                trade(merchantScreen, buttonIndex);
                return true;
            }
        }
        return false;
    }

    /** Reads the first int field of the trade button, which holds its index. */
    private static int buttonIndex(GuiEventListener button) {
        try {
            // Returns the value of the first int field found in declared order, or -1 if the class
            // has none.
            for (Field field : button.getClass().getDeclaredFields()) {
                if (field.getType() == int.class) {
                    field.setAccessible(true);
                    return field.getInt(button);
                }
            }
            return -1;
        } catch (ReflectiveOperationException | RuntimeException e) {
            MoreMouseTweaks.LOG.error("Unable to read trade button index", e);
            return -1;
        }
    }

    private static int resultSlot(MerchantMenu menu) {
        // Returns f_40219_ of the first MerchantResultSlot; trade gives up when the menu has none
        // (-1).
        for (Slot slot : menu.f_38839_) {
            if (slot instanceof MerchantResultSlot) {
                return slot.f_40219_;
            }
        }
        return -1;
    }

    private static void select(MerchantScreenAccessor accessor, int offerId) {
        // Selection and postButtonClick run together, in this order, before every pickup or quick
        // move.
        accessor.mmt$setShopItem(offerId);
        accessor.mmt$invokePostButtonClick();
    }

    /** Whether the player can currently afford the offer's full input price. */
    private static boolean canBuy(MerchantMenu menu, int offerId) {
        MerchantOffers offers = menu.m_40075_();
        // Out-of-range ids cannot buy: offerId 7 with 5 offers gives false.
        if (offerId < 0 || offerId >= offers.size()) {
            return false;
        }
        MerchantOffer offer = offers.get(offerId);
        if (offer.m_45380_()) {
            return false;
        }
        ItemStack costA = offer.m_45358_();
        ItemStack costB = offer.m_45364_();
        // Both prices are checked at their full counts. The second price is skipped when m_41619_
        // is true for it, so a cost of 10 items with an empty second price checks only those 10.
        return ItemMatcher.playerHas(costA, costA.m_41613_())
                && (costB.m_41619_() || ItemMatcher.playerHas(costB, costB.m_41613_()));
    }

    private static void trade(MerchantScreen screen, int buttonIndex) {
        MerchantScreenAccessor accessor = (MerchantScreenAccessor) screen;
        MerchantMenu menu = screen.m_6262_();
        int resultSlot = resultSlot(menu);
        if (resultSlot < 0) {
            return;
        }
        // Button rows are relative to the scrolled list: button 2 with scrollOff 3 trades offer 5.
        int offerId = buttonIndex + accessor.mmt$getScrollOff();

        if (Screen.m_96638_() && InputUtil.isMatchingSlotsKeyDown()) {
            // The cap is the number of slots where m_6657_ is true in the player's f_36096_ menu.
            // This keeps the loop finite even if canBuy stays true; with 12 such slots, at most 12
            // trades run.
            int maxOps = 0;
            for (Slot slot : Minecraft.m_91087_().f_91074_.f_36096_.f_38839_) {
                if (slot.m_6657_()) {
                    maxOps++;
                }
            }
            // canBuy is rechecked before each repeat, so the loop stops as soon as a price can no
            // longer be met.
            for (int i = 0; i < maxOps && canBuy(menu, offerId); i++) {
                select(accessor, offerId);
                InteractionHelper.quickMove(menu.f_38840_, resultSlot);
            }
        } else {
            select(accessor, offerId);
            InteractionHelper.pickup(menu.f_38840_, resultSlot);
        }
    }
}
