// Stand-in for Minecraft 1.20.1's EditBox (the host's): a text field that takes focus when clicked.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    public EditBox(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        setFocused(m_5953_(mouseX, mouseY));
        return m_93696_();
    }
}
