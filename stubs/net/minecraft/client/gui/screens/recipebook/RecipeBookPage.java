// Stand-in for Minecraft 1.20.1's RecipeBookPage (the host's): 20 recipe buttons a page and the overlay.
// It implements the mod's mixin accessor, as Mixin does at load time.
package net.minecraft.client.gui.screens.recipebook;

import com.dornero.moremousetweaks.mixin.RecipeBookPageAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.crafting.Recipe;

public class RecipeBookPage implements RecipeBookPageAccessor {
    private final List<RecipeButton> buttons = new ArrayList<>();
    private final OverlayRecipeComponent overlay = new OverlayRecipeComponent();
    private List<RecipeCollection> collections = List.of();
    private int totalPages;
    private int currentPage;
    private Recipe<?> lastClickedRecipe;
    private RecipeCollection lastClickedRecipeCollection;

    public RecipeBookPage() {
        for (int i = 0; i < 20; i++) buttons.add(new RecipeButton());
    }

    void init(int left, int top) {
        for (int i = 0; i < 20; i++) buttons.get(i).setPosition(left + 11 + 25 * (i % 5), top + 31 + 25 * (i / 5));
        overlay.setVisible(false);
    }

    void updateCollections(List<RecipeCollection> collections) {
        this.collections = collections;
        totalPages = (collections.size() + 19) / 20;
        currentPage = 0;
        // This always goes back to the first page; Minecraft keeps the current page unless told to
        // reset it.
        updateButtonsForPage();
    }

    private void updateButtonsForPage() {
        for (int i = 0; i < 20; i++) {
            int index = currentPage * 20 + i;
            buttons.get(i).f_93624_ = index < collections.size();
            if (index < collections.size()) buttons.get(i).init(collections.get(index));
        }
    }

    public Recipe<?> m_100408_() {
        return lastClickedRecipe;
    }

    public RecipeCollection m_100439_() {
        return lastClickedRecipeCollection;
    }

    /** A left click picks a recipe, in the overlay when it is open; a right click opens it. */
    public boolean m_100409_(double mouseX, double mouseY, int button, int left, int top, int width, int height) {
        lastClickedRecipe = null;
        lastClickedRecipeCollection = null;
        if (overlay.m_100212_()) {
            if (overlay.mouseClicked(mouseX, mouseY, button)) {
                lastClickedRecipe = overlay.getLastRecipeClicked();
                lastClickedRecipeCollection = overlay.getRecipeCollection();
            } else {
                overlay.setVisible(false);
            }
            return true;
        }
        // There are no forward or back arrows here; in Minecraft a click on them turns the page
        // before the recipe buttons are checked.
        for (RecipeButton recipeButton : buttons) {
            if (recipeButton.m_6375_(mouseX, mouseY, button)) {
                if (button == 0) {
                    lastClickedRecipe = recipeButton.getRecipe();
                    lastClickedRecipeCollection = recipeButton.getCollection();
                } else if (!recipeButton.m_100482_()) {
                    // Minecraft centres the overlay on the button; here it opens 25 pixels below,
                    // at the button's left edge.
                    overlay.init(recipeButton.getCollection(), recipeButton.m_252754_(), recipeButton.m_252907_() + 25);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public List<RecipeButton> mmt$getButtons() {
        return buttons;
    }

    @Override
    public OverlayRecipeComponent mmt$getOverlay() {
        return overlay;
    }

    @Override
    public int mmt$getCurrentPage() {
        return currentPage;
    }

    @Override
    public void mmt$setCurrentPage(int page) {
        currentPage = page;
    }

    @Override
    public int mmt$getTotalPages() {
        return totalPages;
    }

    @Override
    public void mmt$invokeUpdateButtonsForPage() {
        updateButtonsForPage();
    }
}
