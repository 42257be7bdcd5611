// Stand-in for Minecraft 1.20.1's Screen (the host's): widgets, input handling and rendering.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    private final List<AbstractWidget> children = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        // No ScreenEvent.Init events are posted around this call in this stub, unlike Forge, which
        // posts Init.Pre before it and Init.Post after it.
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    public List<? extends GuiEventListener> m_6702_() {
        return children;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget child : List.copyOf(children)) {
            if (child.m_6375_(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        return false;
    }

    /** Escape closes the screen. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only escape is handled in this stub; Minecraft also moves focus with Tab and the arrow
        // keys.
        if (keyCode != InputConstants.KEY_ESCAPE) return false;
        m_7379_();
        return true;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public void m_7861_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget child : children) child.render(graphics);
    }

    public void m_280039_(GuiGraphics graphics) {
    }

    public static boolean m_96638_() {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        return InputConstants.m_84830_(window, 340) || InputConstants.m_84830_(window, 344);
    }
}
