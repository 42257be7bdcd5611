/*
 * Mixin interface on MerchantScreen; TradeTweaks casts the screen to it to write shopItem, read
 * scrollOff and call postButtonClick.
 */
package com.dornero.moremousetweaks.mixin;

import net.minecraft.client.gui.screens.inventory.MerchantScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Accessors for selecting and confirming merchant trade offers. */
@Mixin(MerchantScreen.class)
public interface MerchantScreenAccessor {

    @Accessor("shopItem")
    void mmt$setShopItem(int shopItem);

    /**
     * Added to a trade button's index to turn a visible row into an offer id.
     */
    @Accessor("scrollOff")
    int mmt$getScrollOff();

    @Invoker("postButtonClick")
    void mmt$invokePostButtonClick();
}
