/*
 * Holds the mod's settings as static fields that Forge's config system loads and saves under the
 * mod ID, and that the rest of the mod reads directly on every event. KeyModifier turns each key
 * choice into a live LWJGL key state query, and the two scope enums are read by Scopes to decide
 * which slots are grouped together.
 */
package com.dornero.moremousetweaks;

import net.minecraftforge.common.config.Config;

import org.lwjgl.input.Keyboard;

@Config(modid = Reference.MOD_ID, name = Reference.MOD_ID)
public class MMTConfig {

    public enum KeyModifier {
        NONE, LEFT_CTRL, RIGHT_CTRL, ANY_CTRL, LEFT_ALT, RIGHT_ALT, ANY_ALT;

        /**
         * NONE falls to the default and is never down, which turns that key off.
         */
        public boolean isDown() {
            switch (this) {
                // LMENU and RMENU are LWJGL's codes for the left and right Alt keys.
                case LEFT_CTRL: return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL);
                case RIGHT_CTRL: return Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
                case ANY_CTRL: return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
                case LEFT_ALT: return Keyboard.isKeyDown(Keyboard.KEY_LMENU);
                case RIGHT_ALT: return Keyboard.isKeyDown(Keyboard.KEY_RMENU);
                case ANY_ALT: return Keyboard.isKeyDown(Keyboard.KEY_LMENU) || Keyboard.isKeyDown(Keyboard.KEY_RMENU);
                default: return false;
            }
        }
    }

    public enum HotbarScope {
        /**
         * HOTBAR keeps slots 0 to 8 apart, INVENTORY merges them with the main inventory, and NONE
         * leaves them out of every scope.
         */
        HOTBAR, INVENTORY, NONE
    }

    public enum ExtraSlotScope {
        EXTRA, HOTBAR, INVENTORY, NONE
    }

    /**
     * With the defaults, left Alt drops and left Ctrl acts on matching stacks.
     */
    @Config.Name("Drop key")
    @Config.Comment("Hold while clicking or dragging to drop whole stacks.")
    public static KeyModifier dropKey = KeyModifier.LEFT_ALT;

    @Config.Name("Matching slots key")
    @Config.Comment("Hold while clicking or dragging to move all matching stacks. Together with the drop key, all matching stacks are dropped.")
    public static KeyModifier matchingSlotsKey = KeyModifier.LEFT_CTRL;

    @Config.Name("Hotbar scope")
    @Config.Comment("HOTBAR: hotbar is its own scope. INVENTORY: hotbar counts as inventory. NONE: hotbar is ignored.")
    public static HotbarScope hotbarScope = HotbarScope.HOTBAR;

    @Config.Name("Extra slot scope")
    @Config.Comment("Scope of armor and offhand slots. EXTRA: own scope. HOTBAR: counts as hotbar. INVENTORY: counts as inventory. NONE: ignored.")
    public static ExtraSlotScope extraSlotScope = ExtraSlotScope.EXTRA;

    /**
     * When true, this overrides the damageable option below, since either one is enough for a type
     * match.
     */
    @Config.Name("Always match by type")
    @Config.Comment("Treat items of the same type as matching, ignoring damage and NBT.")
    public static boolean alwaysMatchByType = false;

    @Config.Name("Match damageable items by type")
    @Config.Comment("Treat damageable items (tools, armor, weapons) of the same type as matching, ignoring damage and NBT.")
    public static boolean matchDamageableByType = true;

    /**
     * Read on each wheel event, so a change takes effect without reopening the screen.
     */
    @Config.Name("Scroll creative tabs")
    @Config.Comment("Scroll the mouse wheel over the creative tabs to switch tab.")
    public static boolean scrollCreativeTabs = true;
}
