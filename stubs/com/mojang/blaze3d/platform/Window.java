// Stand-in for Minecraft 1.20.1's Window (the host's): its size in pixels and its GUI scale.
package com.mojang.blaze3d.platform;

public final class Window {
    private final int screenWidth;
    private final int screenHeight;
    private final int guiScale;

    public Window(int screenWidth, int screenHeight, int guiScale) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.guiScale = guiScale;
    }

    /** The GLFW handle; the stand-in has one window. */
    public long m_85439_() {
        return 1L;
    }

    public int m_85441_() {
        return screenWidth;
    }

    public int m_85442_() {
        return screenHeight;
    }

    public int m_85445_() {
        return (screenWidth + guiScale - 1) / guiScale;
    }

    public int m_85446_() {
        return (screenHeight + guiScale - 1) / guiScale;
    }
}
