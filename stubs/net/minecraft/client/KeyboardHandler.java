// Stand-in for Minecraft 1.20.1's KeyboardHandler (the host's): it does what the GLFW key callback does,
// keeping the held keys and posting Forge's key event before the screen gets the key.
package net.minecraft.client;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class KeyboardHandler {
    private final Minecraft minecraft;
    private final Set<Integer> held = new HashSet<>();

    KeyboardHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public boolean isDown(int key) {
        return held.contains(key);
    }

    /** @return whether a listener canceled the key, so the screen didn't get it */
    public boolean press(int key) {
        held.add(key);
        Screen screen = minecraft.screen;
        // Scan code and modifiers are always 0, even with Shift held.
        if (screen == null || MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, key, 0, 0))) return screen != null;
        screen.m_7933_(key, 0, 0);
        return false;
    }

    public void release(int key) {
        held.remove(key);
    }
}
