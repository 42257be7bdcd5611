/*
 * Decides for each screen class whether this mod should stand aside, using only reflection and
 * class names so that Mouse Tweaks need not be present. A class is disabled if it carries the
 * ignore annotation, if it or a superclass directly implements an interface whose name starts with
 * the IMTModGuiContainer prefix, or if the Mouse Tweaks mod instance says so through
 * isMouseTweakDisabled. Results are cached per class, and the mod method is looked up at most
 * once.
 */
package com.dornero.moremousetweaks;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/**
 * Answers "which container GUIs does Mouse Tweaks dislike" without depending on it.
 * The Mouse Tweaks API is matched by class name.
 */
public final class MouseTweaksCompat {

    private static final String API_PACKAGE = "yalter.mousetweaks.api.";
    /**
     * Keyed by the screen's concrete class and never cleared, so each class is checked only once
     * per session.
     */
    private static final Map<Class<?>, Boolean> CACHE = new HashMap<>();

    private static Object instance;
    private static Method blacklistCheck;
    private static boolean resolved;

    private MouseTweaksCompat() {}

    /** True when More Mouse Tweaks may act on the given screen. */
    public static boolean isSupported(GuiScreen screen) {
        return !CACHE.computeIfAbsent(screen.getClass(), MouseTweaksCompat::computeDisabled);
    }

    private static boolean computeDisabled(Class<?> type) {
        for (Annotation annotation : type.getAnnotations()) {
            if (annotation.annotationType().getName().equals(API_PACKAGE + "MouseTweaksIgnore")) {
                return true;
            }
        }
        // getInterfaces returns only interfaces a class declares itself, so each superclass is
        // walked to catch inherited ones.
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (Class<?> iface : current.getInterfaces()) {
                // Prefix match, so any interface whose name continues past IMTModGuiContainer also
                // counts.
                if (iface.getName().startsWith(API_PACKAGE + "IMTModGuiContainer")) {
                    return true;
                }
            }
        }
        return isBlacklisted(type);
    }

    private static boolean isBlacklisted(Class<?> type) {
        if (!resolved) {
            // Set before the lookup, so a failed lookup is not retried on later classes.
            resolved = true;
            try {
                ModContainer container = Loader.instance().getIndexedModList().get("mousetweaks");
                if (container != null) {
                    instance = container.getMod();
                    blacklistCheck = instance.getClass().getMethod("isMouseTweakDisabled", Class.class);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                MoreMouseTweaks.LOG.warn("Unable to access Mouse Tweaks blacklist", e);
            }
        }
        if (instance == null || blacklistCheck == null) {
            // With Mouse Tweaks absent or unreachable, only the annotation and interface checks
            // apply.
            return false;
        }
        try {
            return (Boolean) blacklistCheck.invoke(instance, type);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A failing call counts as not blacklisted, so this mod stays active on that screen.
            return false;
        }
    }
}
