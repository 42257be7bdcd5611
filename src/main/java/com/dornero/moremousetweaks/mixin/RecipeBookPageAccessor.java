/*
 * Mixin interface on RecipeBookPage that reads its buttons and overlay, reads and writes the
 * current page, reads the page total and calls updateButtonsForPage.
 */
package com.dornero.moremousetweaks.mixin;

import java.util.List;

import net.minecraft.client.gui.screens.recipebook.OverlayRecipeComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(RecipeBookPage.class)
public interface RecipeBookPageAccessor {

    @Accessor("buttons")
    List<RecipeButton> mmt$getButtons();

    @Accessor("overlay")
    OverlayRecipeComponent mmt$getOverlay();

    @Accessor("currentPage")
    int mmt$getCurrentPage();

    /**
     * Writes the same currentPage field the getter reads, with no check against totalPages, so
     * callers must keep the value in range.
     */
    @Accessor("currentPage")
    void mmt$setCurrentPage(int page);

    @Accessor("totalPages")
    int mmt$getTotalPages();

    /**
     * Calls the page's own updateButtonsForPage method.
     */
    @Invoker("updateButtonsForPage")
    void mmt$invokeUpdateButtonsForPage();
}
