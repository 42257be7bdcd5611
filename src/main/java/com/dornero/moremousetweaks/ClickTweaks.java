/*
 * Turns a click on a container slot into a throw or quick-move click when a configured modifier
 * key is held. click checks the matching-slots key first, so with both keys held the matching path
 * runs and throws every matching stack; with only the drop key it throws just the clicked stack.
 * clickMatching copies the clicked stack before acting, because the first click may change or
 * empty the slot. It then repeats the same click on every other slot of the same scope and
 * inventory whose stack matches that copy.
 */
package com.dornero.moremousetweaks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Slot clicks triggered by the drop and matching slots keys. */
public final class ClickTweaks {

    /**
     * Button values passed with the window click; with ClickType.THROW, RIGHT drops the whole
     * stack rather than one item.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    private ClickTweaks() {}

    public static boolean isAnyKeyDown() {
        return MMTConfig.dropKey.isDown() || MMTConfig.matchingSlotsKey.isDown();
    }

    /** Returns true when the click was handled. */
    public static boolean click(GuiContainer gui, Slot slot) {
        // Checked before the drop key so that holding both keys takes the matching path, which
        // then reads the drop key itself.
        if (MMTConfig.matchingSlotsKey.isDown()) {
            clickMatching(gui, slot);
            return true;
        }
        if (MMTConfig.dropKey.isDown()) {
            gui.func_184098_a(slot, slot.field_75222_d, RIGHT, ClickType.THROW);
            return true;
        }
        return false;
    }

    private static void clickMatching(GuiContainer gui, Slot slot) {
        boolean drop = MMTConfig.dropKey.isDown();
        int button = drop ? RIGHT : LEFT;
        ClickType clickType = drop ? ClickType.THROW : ClickType.QUICK_MOVE;
        // Copied before the first click so later slots are compared against what was clicked, not
        // against what is left in the slot.
        ItemStack template = slot.func_75211_c().func_77946_l();
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;

        gui.func_184098_a(slot, slot.field_75222_d, button, clickType);
        for (Slot other : Scopes.collect(gui, slot)) {
            // The origin was already clicked above, and slots backed by a different inventory
            // object are left alone even when they share the scope.
            if (other == slot || other.field_75224_c != slot.field_75224_c) {
                continue;
            }
            // A slot gets the same button and click type only if it holds a stack, passes the
            // player check and matches the template.
            if (other.func_75216_d()
                    && other.func_82869_a((EntityPlayer) player)
                    && ItemMatcher.matches(template, other.func_75211_c())) {
                gui.func_184098_a(other, other.field_75222_d, button, clickType);
            }
        }
    }
}
