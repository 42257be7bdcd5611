// Stand-in for Minecraft 1.20.1's RecipeBookComponent (the host's): a 147x166 panel, centred vertically,
// with its tabs 30 pixels to its left, a search box and the page of the player's recipes. A click on a
// recipe asks the server to place it. It implements the mod's mixin accessor, as Mixin does at load time.
package net.minecraft.client.gui.screens.recipebook;

import com.dornero.moremousetweaks.mixin.RecipeBookComponentAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundPlaceRecipePacket;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.crafting.Recipe;

public class RecipeBookComponent implements GuiEventListener, RecipeBookComponentAccessor {
    private static final List<String> CATEGORIES = List.of("search", "equipment", "building_blocks", "misc", "redstone");

    private final List<RecipeBookTabButton> tabButtons = new ArrayList<>();
    private RecipeBookTabButton selectedTab;
    private final RecipeBookPage recipeBookPage = new RecipeBookPage();
    private EditBox searchBox;
    private Minecraft minecraft;
    private RecipeBookMenu<?> menu;
    private int left;
    private int top;

    public void init(int width, int height, Minecraft minecraft, RecipeBookMenu<?> menu) {
        this.minecraft = minecraft;
        this.menu = menu;
        // This always shifts 86 pixels left; Minecraft uses no shift when the window is too
        // narrow.
        left = (width - 147) / 2 - 86;
        top = (height - 166) / 2;
        searchBox = new EditBox(left + 25, top + 14, 80, 14, Component.m_237113_("Search"));
        tabButtons.clear();
        int shown = 0;
        for (String category : CATEGORIES) {
            var tab = new RecipeBookTabButton(category);
            // The search tab shows every recipe; the others only show when they have some.
            tab.f_93624_ = category.equals("search")
                    || minecraft.f_91074_.recipeBook.stream().anyMatch(collection -> collection.category.equals(category));
            if (tab.f_93624_) tab.setPosition(left - 30, top + 3 + 27 * shown++);
            tabButtons.add(tab);
        }
        selectedTab = tabButtons.get(0);
        recipeBookPage.init(left, top);
        updateCollections();
    }

    private void updateCollections() {
        String category = selectedTab.category;
        // This ignores the search box's text, unlike Minecraft, which filters the collections by
        // it.
        recipeBookPage.updateCollections(minecraft.f_91074_.recipeBook.stream()
                .filter(collection -> category.equals("search") || collection.category.equals(category)).toList());
    }

    public boolean m_100385_() {
        return minecraft.f_91074_.recipeBookOpen;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!m_100385_() || minecraft.f_91074_.m_5833_()) return false;
        if (recipeBookPage.m_100409_(mouseX, mouseY, button, left, top, 147, 166)) {
            Recipe<?> recipe = recipeBookPage.m_100408_();
            if (recipe != null && recipeBookPage.m_100439_() != null) {
                // Minecraft first returns false for an uncraftable recipe already shown as the
                // ghost recipe, then clears the ghost and sends this through the game mode; here
                // the packet goes out directly.
                minecraft.m_91403_().m_104955_(new ServerboundPlaceRecipePacket(menu.f_38840_, recipe, Screen.m_96638_()));
            }
            return true;
        }
        if (searchBox.m_6375_(mouseX, mouseY, button)) return true;
        for (RecipeBookTabButton tab : tabButtons) {
            if (tab.m_6375_(mouseX, mouseY, button)) {
                if (selectedTab != tab) {
                    selectedTab = tab;
                    updateCollections();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public RecipeBookPage mmt$getRecipeBookPage() {
        return recipeBookPage;
    }

    @Override
    public List<RecipeBookTabButton> mmt$getTabButtons() {
        return tabButtons;
    }

    @Override
    public RecipeBookTabButton mmt$getSelectedTab() {
        return selectedTab;
    }

    @Override
    public EditBox mmt$getSearchBox() {
        return searchBox;
    }
}
