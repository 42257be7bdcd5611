/*
 * Checks the settings screen that the mod's ConfigScreenFactory opens, and the loading of the
 * config file from the game's config folder. shown renders the screen and returns the drawn
 * strings, with the title first and then each button's label. clickButton presses the first widget
 * whose label starts with the given text. Saving is verified by resetting the Config singleton
 * with reloadConfig, which rereads the file the way a new session does. Changes reach the disk
 * only when the screen closes.
 */
package com.dornero.moremousetweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dornero.moremousetweaks.config.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class ConfigTest extends GameTest {
    private static final Path FILE = Path.of("moremousetweaks.json");

    private List<String> shown() {
        GuiGraphics graphics = new GuiGraphics();
        mc.screen.m_88315_(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    private void clickButton(String label) {
        // startsWith lets a label such as "Drop Key" match "Drop Key: Left Alt" without knowing
        // the current value.
        AbstractWidget button = mc.screen.m_6702_().stream().map(AbstractWidget.class::cast)
                .filter(widget -> widget.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        // The click lands 5 units inside the widget's top-left corner.
        mc.f_91067_.moveTo(button.m_252754_() + 5, button.m_252907_() + 5);
        mc.f_91067_.press(0);
        mc.f_91067_.release(0);
    }

    private void pressKey(int key) {
        mc.keyboardHandler.press(key);
        mc.keyboardHandler.release(key);
    }

    @Test
    void configScreenFromTheModListEditsAndSavesTheSettings() throws Exception {
        Screen parent = open(new InventoryScreen(mc.f_91074_));
        // The factory is there only because constructing the mod in GameTest registered it.
        ConfigScreenFactory factory = ModLoadingContext.get().getExtensionPoint(ConfigScreenFactory.class).orElseThrow();
        Screen screen = open(factory.screenFunction().apply(mc, parent));
        List<String> shown = shown();
        assertEquals("MoreMouseTweaks", shown.get(0));
        assertEquals(List.of("Quick Crafting: ON", "Quick Trading: ON", "Single Craft: Cursor Inventory",
                "Scroll Creative Tabs: ON", "Scroll Recipe Tabs: ON", "Scroll Recipe Pages: ON",
                "Match Damageable By Type: ON", "Hotbar Scope: Hotbar", "Extra Slot Scope: Extra",
                "Always Match By Type: OFF", "Drop Key: Left Alt", "Matching Slots Key: Left Control", "Done"),
                shown.subList(1, shown.size()));

        clickButton("Quick Crafting");
        clickButton("Single Craft");
        clickButton("Hotbar Scope");
        clickButton("Drop Key");
        // Index 11 of the drawn strings is the Drop Key button, since index 0 is the title.
        assertEquals("Drop Key: > ... <", shown().get(11));
        clickButton("Matching Slots Key");
        // Starting to bind a second key cancels the first, which goes back to Left Alt, so only
        // one button waits at a time.
        assertEquals(List.of("Drop Key: Left Alt", "Matching Slots Key: > ... <"), shown().subList(11, 13));
        pressKey(75);
        clickButton("Drop Key");
        // Key 256 pressed while Drop Key waits clears the binding to None instead of closing the
        // screen, as the next assertion shows.
        pressKey(256);
        assertSame(screen, mc.screen);
        assertEquals(List.of("Quick Crafting: OFF", "Single Craft: Inventory", "Hotbar Scope: Inventory",
                "Drop Key: None", "Matching Slots Key: K"),
                List.of(shown().get(1), shown().get(3), shown().get(8), shown().get(11), shown().get(12)));
        // Nothing has been written yet, even after several edits.
        assertFalse(Files.exists(FMLPaths.CONFIGDIR.get().resolve(FILE)));

        clickButton("Done");
        assertSame(parent, mc.screen);
        Config saved = reloadConfig();
        // None is stored as -1 and the K key as 75.
        assertEquals(List.of(false, Config.QcSingleCraftMode.INVENTORY, Config.HotbarScope.INVENTORY, -1, 75),
                List.of(saved.useQuickCrafting, saved.qcSingleCraftMode, saved.hotbarScope, saved.dropKey, saved.matchingSlotsKey));

        open(factory.screenFunction().apply(mc, parent));
        clickButton("Quick Trading");
        // With no binding waiting, key 256 closes the screen back to the parent, and the change is
        // still saved.
        pressKey(256);
        assertSame(parent, mc.screen);
        assertFalse(reloadConfig().useQuickTrading);
    }

    @Test
    void loadingGivesDefaultsForAMissingEmptyOrMalformedFileAndMendsBadValues() throws Exception {
        Path file = Files.createDirectories(FMLPaths.CONFIGDIR.get()).resolve(FILE);
        // A missing file gives the default drop key 342.
        assertEquals(342, reloadConfig().dropKey);
        // An empty file, a truncated object and a JSON array all fall back to defaults.
        for (String text : new String[] {"", "{\"dropKey\": 7,", "[1, 2]"}) {
            Files.writeString(file, text);
            assertEquals(342, reloadConfig().dropKey, text);
        }

        // Unknown enum names and a negative key other than -1 are replaced, while the valid
        // matchingSlotsKey and useQuickTrading values are kept.
        Files.writeString(file, "{\"hotbarScope\": \"SIDEWAYS\", \"qcSingleCraftMode\": \"NOWHERE\", \"dropKey\": -5,"
                + " \"matchingSlotsKey\": 65, \"useQuickTrading\": false}");
        Config config = reloadConfig();
        assertEquals(List.of(Config.HotbarScope.HOTBAR, Config.QcSingleCraftMode.CURSOR_INVENTORY, -1, 65, false),
                List.of(config.hotbarScope, config.qcSingleCraftMode, config.dropKey, config.matchingSlotsKey, config.useQuickTrading));
    }
}
