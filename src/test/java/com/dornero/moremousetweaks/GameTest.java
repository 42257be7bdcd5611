package com.dornero.moremousetweaks;

import com.dornero.moremousetweaks.config.Config;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode.Click;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in game in a fresh folder and loads the mod as Forge does, before each test. */
public abstract class GameTest {
    /**
     * Key codes as the keyboard handler takes them.
     */
    protected static final int SHIFT = 340;
    protected static final int CTRL = 341;
    protected static final int ALT = 342;
    protected static final Item STONE = new Item("stone");
    protected static final Item DIRT = new Item("dirt");

    protected Minecraft mc;
    protected Inventory inventory;

    @BeforeEach
    void startGame(@TempDir Path gameDir) throws ReflectiveOperationException {
        // Each test gets a fresh folder, so no config file exists unless the test writes one.
        mc = new Minecraft(gameDir);
        inventory = mc.f_91074_.m_150109_();
        // Reloading before the mod loads means no test sees Config edits made by an earlier one.
        reloadConfig();
        new MoreMouseTweaks();
    }

    /** Reads the config file of the game folder again, as a new game session does. */
    protected static Config reloadConfig() throws ReflectiveOperationException {
        // Clearing the cached instance makes Config.get read the file again.
        Field instance = Config.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return Config.get();
    }

    protected <S extends Screen> S open(S screen) {
        mc.m_91152_(screen);
        return screen;
    }

    protected void hold(int... keys) {
        for (int key : keys) mc.keyboardHandler.press(key);
    }

    protected void release(int... keys) {
        for (int key : keys) mc.keyboardHandler.release(key);
    }

    protected ItemStack put(int index, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        inventory.setItem(index, stack);
        return stack;
    }

    /** The inventory's stacks from one index to another, both included. */
    protected String items(int from, int to) {
        return java.util.stream.IntStream.rangeClosed(from, to).mapToObj(inventory::getItem).toList().toString();
    }

    /** The open menu's slot. */
    protected Slot slot(int menuIndex) {
        // Menu indexes differ from inventory indexes; in the inventory menu, hotbar index 0 is
        // menu 36.
        return mc.f_91074_.f_36096_.f_38839_.get(menuIndex);
    }

    protected void moveTo(Slot slot) {
        var screen = (AbstractContainerScreen<?>) mc.screen;
        // The +8 aims inside the slot, away from its corner.
        mc.f_91067_.moveTo(screen.getGuiLeft() + slot.x + 8, screen.getGuiTop() + slot.y + 8);
    }

    /** A left press and release on the slot; @return whether the press was canceled */
    protected boolean click(Slot slot) {
        moveTo(slot);
        boolean canceled = mc.f_91067_.press(0);
        mc.f_91067_.release(0);
        return canceled;
    }

    protected List<Click> clicks() {
        return mc.f_91072_.clicks;
    }

    protected List<Integer> clickedSlots() {
        return clicks().stream().map(Click::slotId).toList();
    }
}
