// Stand-in for Minecraft 1.20.1's MouseHandler (the host's): it does what the GLFW mouse callbacks do,
// posting Forge's screen events and passing on to the screen whatever no listener cancels.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;
    private int heldButton = -1;

    MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** The cursor in window pixels. */
    public double m_91589_() {
        return xpos;
    }

    public double m_91594_() {
        return ypos;
    }

    private double guiX() {
        Window window = minecraft.m_91268_();
        return xpos * window.m_85445_() / window.m_85441_();
    }

    private double guiY() {
        Window window = minecraft.m_91268_();
        return ypos * window.m_85446_() / window.m_85442_();
    }

    /** Moves the cursor to a point in GUI coordinates; with a button held, the open screen gets a drag. */
    public void moveTo(double x, double y) {
        double oldX = guiX();
        double oldY = guiY();
        Window window = minecraft.m_91268_();
        xpos = x * window.m_85441_() / window.m_85445_();
        ypos = y * window.m_85442_() / window.m_85446_();
        Screen screen = minecraft.screen;
        if (heldButton >= 0 && screen != null && !MinecraftForge.EVENT_BUS.post(
                new ScreenEvent.MouseDragged.Pre(screen, x, y, heldButton, x - oldX, y - oldY))) {
            screen.mouseDragged(x, y, heldButton, x - oldX, y - oldY);
        }
    }

    /** @return whether a listener canceled the press, so the screen didn't get it */
    public boolean press(int button) {
        heldButton = button;
        Screen screen = minecraft.screen;
        if (screen == null || MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, guiX(), guiY(), button))) return screen != null;
        screen.m_6375_(guiX(), guiY(), button);
        return false;
    }

    public boolean release(int button) {
        heldButton = -1;
        Screen screen = minecraft.screen;
        if (screen == null || MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonReleased.Pre(screen, guiX(), guiY(), button))) return screen != null;
        screen.mouseReleased(guiX(), guiY(), button);
        return false;
    }

    /** A wheel turn: positive is away from the user. */
    public boolean scroll(double delta) {
        Screen screen = minecraft.screen;
        if (screen == null || MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(screen, guiX(), guiY(), delta))) return screen != null;
        // The delta reaches the screen as given; Minecraft scales it by the scroll sensitivity
        // option first.
        screen.mouseScrolled(guiX(), guiY(), delta);
        return false;
    }
}
