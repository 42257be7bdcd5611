// Stand-in for Minecraft 1.20.1's InputConstants (the host's): key state and key names.
package com.mojang.blaze3d.platform;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class InputConstants {
    public static final int KEY_ESCAPE = 256;

    /**
     * The window is ignored and keys come from the stub keyboard, unlike Minecraft, which asks
     * GLFW.
     */
    public static boolean m_84830_(long window, int key) {
        return Minecraft.m_91087_().keyboardHandler.isDown(key);
    }

    public enum Type {
        KEYSYM;

        public Key m_84895_(int keyCode) {
            return new Key(keyCode);
        }
    }

    public static final class Key {
        private final int value;

        private Key(int value) {
            this.value = value;
        }

        /** The names GLFW gives: printable keys as themselves, a few others by name. */
        public Component m_84875_() {
            return Component.m_237113_(switch (value) {
                case 32 -> "Space";
                case 256 -> "Escape";
                case 340 -> "Left Shift";
                case 341 -> "Left Control";
                case 342 -> "Left Alt";
                case 344 -> "Right Shift";
                case 345 -> "Right Control";
                case 346 -> "Right Alt";
                default -> value > 32 && value < 97 ? String.valueOf((char) value) : "Key " + value;
            });
        }
    }
}
