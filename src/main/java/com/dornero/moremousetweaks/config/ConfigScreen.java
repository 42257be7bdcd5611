/*
 * Builds a two-column options screen whose buttons write straight into the shared Config instance
 * through setter lambdas, so every change is live in memory at once. Config.save runs from
 * m_7861_. A key button enters a listening state, and the next key press reaching m_7933_ is
 * stored instead of being handled by the screen. The Done button and m_7379_ both hand previous to
 * f_96541_.
 */
package com.dornero.moremousetweaks.config;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Mod options screen with one button per setting: toggles read ON/OFF,
 * enums cycle through their values and key buttons capture the next key
 * pressed (Escape clears the key).
 */
public class ConfigScreen extends Screen {
    /**
     * Buttons are 150 wide and 20 high. Rows are 24 apart, leaving a 4-pixel gap.
     */
    private static final int COLUMN_WIDTH = 150;
    private static final int ROW_HEIGHT = 24;

    private final Screen previous;
    /**
     * The key button waiting for input, if any. At most one waits at a time, and it is null
     * otherwise.
     */
    private KeyEntry listening;

    public ConfigScreen(Screen previous) {
        super(Component.m_237113_("MoreMouseTweaks"));
        this.previous = previous;
    }

    @Override
    protected void m_7856_() {
        var config = Config.get();
        // Columns sit 5 pixels either side of the centre. For a width of 400, left is 45 and right
        // is 205, each 150 wide with a 10-pixel gap between them.
        int left = f_96543_ / 2 - COLUMN_WIDTH - 5;
        int right = f_96543_ / 2 + 5;
        // The column top is clamped to at least 28. A height of 240 gives 32, while 180 gives 22,
        // which is raised to 28.
        int top = Math.max(f_96544_ / 6 - 8, 28);

        toggle(left, top, 0, "Quick Crafting", config.useQuickCrafting,
                (value) -> config.useQuickCrafting = value);
        toggle(left, top, 1, "Quick Trading", config.useQuickTrading,
                (value) -> config.useQuickTrading = value);
        this.cycle(left, top, 2, "Single Craft", config.qcSingleCraftMode, Config.QcSingleCraftMode.values(),
                (value) -> config.qcSingleCraftMode = value);
        toggle(left, top, 3, "Scroll Creative Tabs", config.scrollCreativeTabs,
                (value) -> config.scrollCreativeTabs = value);
        toggle(left, top, 4, "Scroll Recipe Tabs", config.scrollRecipeBookTabs,
                (value) -> config.scrollRecipeBookTabs = value);
        toggle(left, top, 5, "Scroll Recipe Pages", config.scrollRecipeBookPages,
                (value) -> config.scrollRecipeBookPages = value);
        toggle(left, top, 6, "Match Damageable By Type", config.matchDamageableByType,
                (value) -> config.matchDamageableByType = value);

        this.cycle(right, top, 0, "Hotbar Scope", config.hotbarScope, Config.HotbarScope.values(),
                (value) -> config.hotbarScope = value);
        this.cycle(right, top, 1, "Extra Slot Scope", config.extraSlotScope, Config.ExtraSlotScope.values(),
                (value) -> config.extraSlotScope = value);
        toggle(right, top, 2, "Always Match By Type", config.alwaysMatchByType,
                (value) -> config.alwaysMatchByType = value);
        this.key(right, top, 3, "Drop Key",
                () -> config.dropKey, (value) -> config.dropKey = value);
        this.key(right, top, 4, "Matching Slots Key",
                () -> config.matchingSlotsKey, (value) -> config.matchingSlotsKey = value);

        // Done button: 200 wide, centred, 27 pixels above the bottom edge, and calling m_7379_.
        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, (btn) -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 27, 200, 20)
                .m_253136_());
    }

    /**
     * The row index sets the y position, and setter receives the new value on every toggle.
     */
    private void toggle(int x, int top, int row, String label, boolean initial, Consumer<Boolean> setter) {
        this.m_142416_(CycleButton.m_168916_(initial)
                .m_168936_(x, top + ROW_HEIGHT * row, COLUMN_WIDTH, 20, Component.m_237113_(label),
                        (btn, value) -> setter.accept(value)));
    }

    /**
     * Values cycle in the order of values, start at initial and are labelled with display(name).
     */
    private <E extends Enum<E>> void cycle(int x, int top, int row, String label, E initial, E[] values, Consumer<E> setter) {
        this.m_142416_(CycleButton.<E>m_168894_((value) -> Component.m_237113_(display(value.name())))
                .m_168961_(values)
                .m_168948_(initial)
                .m_168936_(x, top + ROW_HEIGHT * row, COLUMN_WIDTH, 20, Component.m_237113_(label),
                        (btn, value) -> setter.accept(value)));
    }

    /**
     * Clicking a second key button first restores the previous one's label, so only one shows the
     * listening prompt.
     */
    private void key(int x, int top, int row, String label, IntSupplier getter, IntConsumer setter) {
        var entry = new KeyEntry(label, getter, setter);
        entry.button = this.m_142416_(Button.m_253074_(entry.label(false), (btn) -> {
                    if (this.listening != null) {
                        this.listening.refresh(false);
                    }
                    this.listening = entry;
                    entry.refresh(true);
                })
                .m_252987_(x, top + ROW_HEIGHT * row, COLUMN_WIDTH, 20)
                .m_253136_());
    }

    /**
     * Splits on underscores and keeps each word's first letter as is, so CURSOR_INVENTORY becomes
     * "Cursor Inventory".
     */
    private static String display(String enumName) {
        var out = new StringBuilder();
        for (var word : enumName.split("_")) {
            if (!out.isEmpty()) {
                out.append(' ');
            }
            out.append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        return out.toString();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // While listening, every key is captured and true is returned, so Escape stores -1 instead
        // of reaching super.
        if (this.listening != null) {
            this.listening.set(keyCode == InputConstants.KEY_ESCAPE ? -1 : keyCode);
            this.listening.refresh(false);
            this.listening = null;
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        this.f_96541_.m_91152_(this.previous);
    }

    @Override
    public void m_7861_() {
        // Saves the whole config, including changes made through every button on this screen.
        Config.save();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partial) {
        this.m_280039_(graphics);
        // Title is drawn centred horizontally at y 15, between m_280039_ and the super call.
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partial);
    }

    /**
     * Binds a label to one int config field. button is assigned in key() after construction, so
     * refresh must not run before then.
     */
    private static class KeyEntry {
        private final String name;
        private final IntSupplier getter;
        private final IntConsumer setter;
        private Button button;

        private KeyEntry(String name, IntSupplier getter, IntConsumer setter) {
            this.name = name;
            this.getter = getter;
            this.setter = setter;
        }

        private void set(int value) {
            this.setter.accept(value);
        }

        /**
         * For example, a drop key of -1 shows "Drop Key: None", and while listening it shows "Drop
         * Key: > ... <". Any other code is named through the KEYSYM lookup.
         */
        private Component label(boolean listening) {
            var key = listening
                    ? Component.m_237113_("> ... <")
                    : this.getter.getAsInt() == -1
                    ? Component.m_237113_("None")
                    : InputConstants.Type.KEYSYM.m_84895_(this.getter.getAsInt()).m_84875_();
            return Component.m_237113_(this.name + ": ").m_7220_(key);
        }

        private void refresh(boolean listening) {
            // The label is rebuilt from getter each time, so after set it shows the newly stored
            // key.
            this.button.m_93666_(this.label(listening));
        }
    }
}
