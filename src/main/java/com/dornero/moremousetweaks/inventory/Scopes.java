/*
 * Sorts slots into Scope buckets and gathers every unlocked slot that shares a bucket with a given
 * origin slot. The bucket comes from four things: the kind of screen, whether the slot's f_40218_
 * is an Inventory, the slot's index, and the hotbarScope and extraSlotScope settings from
 * Config.get(). The settings are read again on every call. One static field, resolved at class
 * load by reflection, lets inventoryIndex see through creative wrapper slots to the slot they
 * wrap.
 */
package com.dornero.moremousetweaks.inventory;

import com.dornero.moremousetweaks.client.ContainerAdapter;
import com.dornero.moremousetweaks.config.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/** Maps slots to scope buckets under the current config. */
public final class Scopes {

    /**
     * Resolved once when the class loads. It stays null if the wrapper class or a Slot-typed field
     * in it cannot be found, and then every index comes from the slot itself.
     */
    private static final Field WRAPPER_TARGET = findWrapperTarget();

    private Scopes() {}

    private static Field findWrapperTarget() {
        try {
            Class<?> wrapper = Class.forName("net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen$SlotWrapper");
            // Takes the first declared field whose type is exactly Slot.
            for (Field field : wrapper.getDeclaredFields()) {
                if (field.getType() == Slot.class) {
                    field.setAccessible(true);
                    return field;
                }
            }
            return null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Returns the container slot index, unwrapping creative proxy slots. */
    public static int inventoryIndex(Slot slot) {
        // The isInstance check limits the reflective read to wrapper instances; every other slot
        // reports its own index.
        if (WRAPPER_TARGET != null && WRAPPER_TARGET.getDeclaringClass().isInstance(slot)) {
            try {
                return ((Slot) WRAPPER_TARGET.get(slot)).m_150661_();
            } catch (IllegalAccessException ignored) {
                // Fall back to the creative proxy's own index.
            }
        }
        return slot.m_150661_();
    }

    private static boolean isHotbar(Slot slot) {
        // Indices 0 to 8 count as hotbar: index 5 is hotbar, index 9 is not.
        return inventoryIndex(slot) < 9;
    }

    private static boolean isExtra(Slot slot) {
        // Indices 36 and up count as extra; index 35 does not.
        return inventoryIndex(slot) > 35;
    }

    /** Resolves the scope bucket for a slot in the open screen. */
    public static Scope of(Screen screen, Slot slot) {
        Config config = Config.get();

        // On a creative screen where m_258017_ is false, only Inventory hotbar slots can get a
        // bucket, and only when hotbarScope is not NONE. Every other slot there is INVALID.
        if (screen instanceof CreativeModeInventoryScreen creative && !creative.m_258017_()) {
            if (slot.f_40218_ instanceof Inventory && isHotbar(slot)) {
                return config.hotbarScope == Config.HotbarScope.NONE ? Scope.INVALID : Scope.PLAYER_INV_HOTBAR;
            }
            return Scope.INVALID;
        }

        // Screens other than EffectRenderingInventoryScreen put all non-Inventory slots in
        // CONTAINER_INV. Extra indices get no special handling here. A hotbarScope other than
        // HOTBAR or NONE leaves hotbar slots in PLAYER_INV.
        if (!(screen instanceof EffectRenderingInventoryScreen)) {
            if (!(slot.f_40218_ instanceof Inventory)) {
                return Scope.CONTAINER_INV;
            }
            if (isHotbar(slot)) {
                if (config.hotbarScope == Config.HotbarScope.HOTBAR) {
                    return Scope.PLAYER_INV_HOTBAR;
                }
                if (config.hotbarScope == Config.HotbarScope.NONE) {
                    return Scope.INVALID;
                }
            }
            return Scope.PLAYER_INV;
        }

        // Within effect-rendering screens, slots outside the player Inventory share PLAYER_OTHER.
        if (!(slot.f_40218_ instanceof Inventory)) {
            return Scope.PLAYER_OTHER;
        }

        boolean mergeWithHotbar = false;
        if (isExtra(slot)) {
            switch (config.extraSlotScope) {
                case EXTRA -> {
                    return Scope.PLAYER_INV_EXTRA;
                }
                case NONE -> {
                    return Scope.INVALID;
                }
                // HOTBAR makes an extra slot follow the hotbar rules below. For example, index 40
                // with hotbarScope HOTBAR becomes PLAYER_INV_HOTBAR, and with hotbarScope NONE it
                // becomes INVALID. Any other value lets index 40 fall through to PLAYER_INV.
                case HOTBAR -> mergeWithHotbar = true;
                default -> {}
            }
        }

        if (mergeWithHotbar || isHotbar(slot)) {
            if (config.hotbarScope == Config.HotbarScope.HOTBAR) {
                return Scope.PLAYER_INV_HOTBAR;
            }
            if (config.hotbarScope == Config.HotbarScope.NONE) {
                return Scope.INVALID;
            }
        }
        return Scope.PLAYER_INV;
    }

    /** Collects slots matching the origin slot scope, excluding locked slots. */
    public static List<Slot> collect(ContainerAdapter adapter, Slot origin) {
        List<Slot> result = new ArrayList<>();
        Screen screen = adapter.screen();

        // Outside container screens, the origin is ignored and every unlocked slot is returned.
        if (!(screen instanceof AbstractContainerScreen)) {
            // Not a container screen: match every slot that is not locked.
            for (Slot slot : adapter.slots()) {
                if (!ItemLocks.isLocked(slot)) {
                    result.add(slot);
                }
            }
            return result;
        }

        Scope originScope = of(screen, origin);
        // An INVALID origin returns an empty list, so INVALID slots never form a group together.
        if (originScope == Scope.INVALID) {
            return result;
        }

        for (Slot slot : adapter.slots()) {
            // Each slot is classified afresh against the same screen. The origin itself is
            // included when it is unlocked.
            if (of(screen, slot) == originScope && !ItemLocks.isLocked(slot)) {
                result.add(slot);
            }
        }
        return result;
    }
}
