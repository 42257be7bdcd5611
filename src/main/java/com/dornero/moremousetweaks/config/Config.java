/*
 * Holds the mod's settings as a lazily created singleton stored as pretty-printed JSON in the
 * Forge config directory. Loading falls back to defaults when the file is missing, unreadable or
 * empty. Both load and save run validate, which replaces null enums and clamps key codes. Save
 * writes a temporary sibling file and then moves it over the real one.
 */
package com.dornero.moremousetweaks.config;

import com.dornero.moremousetweaks.MoreMouseTweaks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Fields are public and are set directly by ConfigScreen. Gson maps them by name, and keys absent
 * from the JSON keep these initial values.
 */
public class Config {

    public enum HotbarScope {
        HOTBAR,
        INVENTORY,
        NONE,
    }

    public enum ExtraSlotScope {
        EXTRA,
        HOTBAR,
        INVENTORY,
        NONE,
    }

    public enum QcSingleCraftMode {
        CURSOR,
        CURSOR_INVENTORY,
        INVENTORY,
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE_NAME = "moremousetweaks.json";
    private static Config instance;

    public HotbarScope hotbarScope = HotbarScope.HOTBAR;
    public ExtraSlotScope extraSlotScope = ExtraSlotScope.EXTRA;
    public boolean alwaysMatchByType = false;
    public boolean matchDamageableByType = true;

    public boolean scrollCreativeTabs = true;
    public boolean scrollRecipeBookTabs = true;
    public boolean scrollRecipeBookPages = true;

    public boolean useQuickCrafting = true;
    public QcSingleCraftMode qcSingleCraftMode = QcSingleCraftMode.CURSOR_INVENTORY;

    public boolean useQuickTrading = true;

    public int dropKey = 342; // left Alt
    public int matchingSlotsKey = 341; // left Control

    /**
     * The first call loads from disk; later calls return the same object with any in-memory
     * changes.
     */
    public static Config get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve(FILE_NAME);
    }

    private static Config load() {
        var file = file();
        Config config = null;
        if (Files.exists(file)) {
            try (var reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                // Gson returns null for an empty file, which the check below turns into defaults.
                config = GSON.fromJson(reader, Config.class);
            } catch (IOException | RuntimeException e) {
                MoreMouseTweaks.LOG.error("Unable to read config, using defaults", e);
            }
        }
        if (config == null) {
            config = new Config();
        }
        // Runs on defaults too, and repairs explicit JSON nulls that would otherwise stay null.
        config.validate();
        return config;
    }

    public static void save() {
        var config = get();
        config.validate();
        var file = file();
        // Writing to a temp file first means a failed write leaves the existing config file as it
        // was.
        var temp = file.resolveSibling(FILE_NAME + ".tmp");
        try {
            Files.createDirectories(file.getParent());
            try (var writer = Files.newBufferedWriter(temp, StandardCharsets.UTF_8)) {
                GSON.toJson(config, writer);
            }
            Files.move(temp, file, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            MoreMouseTweaks.LOG.error("Unable to save config", e);
        }
    }

    private void validate() {
        if (hotbarScope == null) hotbarScope = HotbarScope.HOTBAR;
        if (extraSlotScope == null) extraSlotScope = ExtraSlotScope.EXTRA;
        if (qcSingleCraftMode == null) qcSingleCraftMode = QcSingleCraftMode.CURSOR_INVENTORY;
        // -1 means no key; anything below is invalid
        dropKey = Math.max(dropKey, -1);
        matchingSlotsKey = Math.max(matchingSlotsKey, -1);
    }
}
