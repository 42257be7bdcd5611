/*
 * Builds a game in a temporary folder and fills the inventory with four 32-stone stacks and one
 * dirt stack. It then constructs the mod, which registers its client handlers, and opens the
 * inventory screen. Next it performs one left click on menu slot 12 with the matching slots key
 * held. Printing the stacks before and after, with the clicks the game mode recorded in between,
 * shows what that single click made the mod send.
 */
package example;

import com.dornero.moremousetweaks.MoreMouseTweaks;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Plays Forge's part on the stand-in game in stubs/: loads the mod, then holds left Ctrl and clicks a
 * stone stack in the player's inventory.
 */
public final class Example {

    public static void main(String[] args) throws IOException {
        Minecraft minecraft = new Minecraft(Files.createTempDirectory("moremousetweaks-game"));
        Inventory inventory = minecraft.f_91074_.m_150109_();
        Item stone = new Item("stone");
        // Index 4 is in the hotbar and 12, 20 and 30 are in the main inventory, by the ranges
        // print names.
        for (int index : new int[] {4, 12, 20, 30}) {
            inventory.setItem(index, new ItemStack(stone, 32));
        }
        inventory.setItem(13, new ItemStack(new Item("dirt"), 16));

        new MoreMouseTweaks(); // as Forge constructs the @Mod class
        InventoryScreen screen = new InventoryScreen(minecraft.f_91074_);
        minecraft.m_91152_(screen);
        print("Before", inventory);

        // In the inventory menu, slots 9 to 35 sit on the same inventory indices, so this is the
        // stone at index 12.
        Slot slot = screen.m_6262_().f_38839_.get(12);
        // The offset of 8 from the slot's top-left corner puts the cursor inside the slot's area.
        minecraft.f_91067_.moveTo(screen.getGuiLeft() + slot.x + 8, screen.getGuiTop() + slot.y + 8);
        minecraft.keyboardHandler.press(341); // left Ctrl, the matching slots key
        // Button 0 is the left button; the press is where the mod acts, and the release completes
        // the click.
        minecraft.f_91067_.press(0);
        minecraft.f_91067_.release(0);
        minecraft.keyboardHandler.release(341);

        System.out.println("Left Ctrl + left click on inventory slot 12; clicks the game mode received:");
        minecraft.f_91072_.clicks.forEach(click -> System.out.println("  " + click));
        print("After", inventory);
    }

    /**
     * Only indices 0 to 35 are listed, and only non-empty ones, so armor and offhand stacks never
     * show.
     */
    private static void print(String title, Inventory inventory) {
        System.out.println(title + " (hotbar 0-8, main 9-35):");
        for (int i = 0; i < 36; i++) {
            if (!inventory.getItem(i).m_41619_()) {
                System.out.println("  slot " + i + ": " + inventory.getItem(i));
            }
        }
    }
}
