package com.dornero.moremousetweaks.util;

import com.dornero.moremousetweaks.config.Config;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.Minecraft;

/** Reads the configured keys and the cursor position. */
public final class InputUtil {

    private InputUtil() {}

    public static boolean isAnyKeyDown() {
        // Either configured key counts; a key set to -1 adds nothing.
        return isDropKeyDown() || isMatchingSlotsKeyDown();
    }

    public static boolean isDropKeyDown() {
        return isKeyDown(Config.get().dropKey);
    }

    public static boolean isMatchingSlotsKeyDown() {
        return isKeyDown(Config.get().matchingSlotsKey);
    }

    /** -1 means no key, which never counts as held. */
    private static boolean isKeyDown(int key) {
        return key != -1 && InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), key);
    }

    /** The cursor's x in GUI coordinates. */
    public static double getMouseX() {
        Minecraft mc = Minecraft.m_91087_();
        Window window = mc.m_91268_();
        // The raw cursor x times the ratio of the two window widths, e.g. 960 with a ratio of 480
        // to 1920 gives 240.
        return mc.f_91067_.m_91589_() * window.m_85445_() / window.m_85441_();
    }

    /** The cursor's y in GUI coordinates. */
    public static double getMouseY() {
        Minecraft mc = Minecraft.m_91087_();
        Window window = mc.m_91268_();
        return mc.f_91067_.m_91594_() * window.m_85446_() / window.m_85442_();
    }
}
