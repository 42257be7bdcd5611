/*
 * Mixin interface on AbstractContainerScreen; casting a screen to it exposes findSlot and
 * slotClicked under mmt$ names.
 */
package com.dornero.moremousetweaks.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Invokers for finding the slot at a position and simulating a click. */
@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {

    @Invoker("findSlot")
    Slot mmt$invokeFindSlot(double mouseX, double mouseY);

    /**
     * All arguments pass unchanged to slotClicked. The slot id is given separately from the Slot
     * object.
     */
    @Invoker("slotClicked")
    void mmt$invokeSlotClicked(Slot slot, int slotId, int mouseButton, ClickType clickType);
}
