/*
 * Groups the slots of a container screen into scopes, so a matching click spreads only among slots
 * of the same scope. of classifies one slot from the screen type, whether the slot's inventory is
 * the player inventory, the slot index and the two scope settings. collect runs of over every slot
 * of the screen's container and keeps those sharing the origin's scope, returning an empty list
 * when the origin is INVALID. isIgnored and cursorIsEmpty are separate gates used before any
 * click.
 */
package com.dornero.moremousetweaks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiContainerCreative;
import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

/** Maps inventory slots to the scope they act in. */
public final class Scopes {

    public enum Scope {
        PLAYER_INV,
        PLAYER_INV_HOTBAR,
        PLAYER_INV_EXTRA,
        PLAYER_OTHER,
        CONTAINER_INV,
        INVALID
    }

    private Scopes() {}

    private static boolean isHotbar(Slot slot) {
        // Player inventory indices 0 to 8; meaningful only for slots whose inventory is
        // InventoryPlayer.
        return slot.getSlotIndex() < 9;
    }

    private static boolean isExtra(Slot slot) {
        // Indices from 36 up lie past the 36 main inventory slots.
        return slot.getSlotIndex() > 35;
    }

    private static boolean isInventoryTab(GuiContainerCreative gui) {
        int index = gui.func_147056_g();
        return index >= 0 && index < CreativeTabs.field_78032_a.length
                && CreativeTabs.field_78032_a[index] == CreativeTabs.field_78036_m;
    }

    /** In the creative screen, only player inventory slots are handled. */
    public static boolean isIgnored(GuiContainer gui, Slot slot) {
        // Any slot whose inventory is not the player's is ignored in the creative screen.
        return gui instanceof GuiContainerCreative && !(slot.field_75224_c instanceof InventoryPlayer);
    }

    public static Scope of(GuiContainer gui, Slot slot) {
        boolean playerSlot = slot.field_75224_c instanceof InventoryPlayer;

        if (gui instanceof GuiContainerCreative && !isInventoryTab((GuiContainerCreative) gui)) {
            // Outside the inventory tab only the hotbar forms a scope.
            if (playerSlot && isHotbar(slot)) {
                return MMTConfig.hotbarScope == MMTConfig.HotbarScope.NONE ? Scope.INVALID : Scope.PLAYER_INV_HOTBAR;
            }
            return Scope.INVALID;
        }

        // Screens outside InventoryEffectRenderer never give EXTRA; e.g. a player slot with index
        // 4 gives PLAYER_INV_HOTBAR under HOTBAR and falls through to PLAYER_INV under INVENTORY.
        if (!(gui instanceof InventoryEffectRenderer)) {
            if (!playerSlot) {
                return Scope.CONTAINER_INV;
            }
            if (isHotbar(slot)) {
                if (MMTConfig.hotbarScope == MMTConfig.HotbarScope.HOTBAR) {
                    return Scope.PLAYER_INV_HOTBAR;
                }
                if (MMTConfig.hotbarScope == MMTConfig.HotbarScope.NONE) {
                    return Scope.INVALID;
                }
            }
            return Scope.PLAYER_INV;
        }

        // Within InventoryEffectRenderer screens, every slot not backed by the player inventory
        // shares one scope.
        if (!playerSlot) {
            return Scope.PLAYER_OTHER;
        }

        boolean mergeWithHotbar = false;

        // Under INVENTORY the switch falls through, and since an index above 35 is never hotbar,
        // the slot ends up as PLAYER_INV.
        if (isExtra(slot)) {
            switch (MMTConfig.extraSlotScope) {
                case EXTRA: return Scope.PLAYER_INV_EXTRA;
                case NONE: return Scope.INVALID;
                case HOTBAR: mergeWithHotbar = true; break;
                default: break;
            }
        }

        // E.g. an extra slot merged with the hotbar gives PLAYER_INV under hotbar scope INVENTORY
        // and INVALID under NONE.
        if (mergeWithHotbar || isHotbar(slot)) {
            if (MMTConfig.hotbarScope == MMTConfig.HotbarScope.HOTBAR) {
                return Scope.PLAYER_INV_HOTBAR;
            }
            if (MMTConfig.hotbarScope == MMTConfig.HotbarScope.NONE) {
                return Scope.INVALID;
            }
        }
        return Scope.PLAYER_INV;
    }

    public static List<Slot> collect(GuiContainer gui, Slot origin) {
        List<Slot> result = new ArrayList<>();
        Scope originScope = of(gui, origin);
        if (originScope == Scope.INVALID) {
            return result;
        }
        // The origin itself is included; ClickTweaks skips it because it is clicked first.
        for (Slot slot : gui.field_147002_h.field_75151_b) {
            if (of(gui, slot) == originScope) {
                result.add(slot);
            }
        }
        return result;
    }

    /** True when the player holds nothing on the mouse cursor. */
    public static boolean cursorIsEmpty() {
        return Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70445_o().func_190926_b();
    }
}
