// Stand-in for Minecraft 1.20.1's Minecraft (the host's): one player in one world, one window, the open
// screen, and the mouse and keyboard that feed it.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.nio.file.Path;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLPaths;

public class Minecraft {
    private static Minecraft instance;

    /**
     * Fixed at 854x480 with GUI scale 2, giving a 427x240 GUI; Minecraft's window can be resized.
     */
    private final Window window = new Window(854, 480, 2);
    private final ClientPacketListener connection = new ClientPacketListener();
    public LocalPlayer f_91074_ = new LocalPlayer();
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final Options f_91066_ = new Options();
    public final Level f_91073_ = new Level();
    public final Font font = new Font();
    public final MouseHandler f_91067_ = new MouseHandler(this);
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public Screen screen;

    /** Starts the game with its folder, as the launcher does; this is the instance from then on. */
    public Minecraft(Path gameDirectory) {
        FMLPaths.setGameDir(gameDirectory);
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }

    public ClientPacketListener m_91403_() {
        return connection;
    }

    /** Removes the open screen, then opens the new one at the window's GUI size. */
    public void m_91152_(Screen next) {
        if (screen != null) screen.m_7861_();
        screen = next;
        if (next != null) next.init(this, window.m_85445_(), window.m_85446_());
    }
}
