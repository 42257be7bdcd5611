/*
 * Mixin interface on CreativeModeInventoryScreen; casting the screen to it reads the selectedTab
 * field and calls selectTab.
 */
package com.dornero.moremousetweaks.mixin;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Accessors for the creative inventory's active tab. */
@Mixin(CreativeModeInventoryScreen.class)
public interface CreativeModeInventoryScreenAccessor {

    @Accessor("selectedTab")
    CreativeModeTab mmt$getSelectedTab();

    /**
     * Runs the screen's own selectTab method rather than writing the selectedTab field directly.
     */
    @Invoker("selectTab")
    void mmt$invokeSelectTab(CreativeModeTab tab);
}
