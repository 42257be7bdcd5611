// Stand-in for the Mouse Tweaks API (not served by any registry): what a screen offers Mouse Tweaks,
// with the members the mod calls.
package yalter.mousetweaks.api;

import java.util.List;

import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

public interface IMTModGuiContainer3Ex {
    boolean MT_isMouseTweaksDisabled();

    List<Slot> MT_getSlots();

    Slot MT_getSlotUnderMouse(double mouseX, double mouseY);

    boolean MT_isIgnored(Slot slot);

    void MT_clickSlot(Slot slot, int mouseButton, ClickType clickType);
}
