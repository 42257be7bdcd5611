/*
 * Mixin interface on RecipeBookComponent with getters for its page, tab buttons, selected tab and
 * search box. It declares no setters, so callers can act on these objects but cannot replace the
 * references.
 */
package com.dornero.moremousetweaks.mixin;

import java.util.List;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeBookTabButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RecipeBookComponent.class)
public interface RecipeBookComponentAccessor {

    /**
     * Because RecipeBookPageAccessor also targets RecipeBookPage, the returned page can be cast to
     * it for paging.
     */
    @Accessor("recipeBookPage")
    RecipeBookPage mmt$getRecipeBookPage();

    @Accessor("tabButtons")
    List<RecipeBookTabButton> mmt$getTabButtons();

    @Accessor("selectedTab")
    RecipeBookTabButton mmt$getSelectedTab();

    @Accessor("searchBox")
    EditBox mmt$getSearchBox();
}
