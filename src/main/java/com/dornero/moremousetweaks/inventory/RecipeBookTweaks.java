/*
 * Quick crafting and scrolling for the recipe book of a crafting screen. Each entry point first
 * finds the visible book through visibleComponent and the recipe menu through menuOf, and gives up
 * without consuming the input if either is missing. Crafting places a recipe into the grid, then
 * clicks the menu's result slot through InteractionHelper, with bulk crafting repeating the
 * place-and-click pair. The panel bounds are derived from the selected tab's x position and from
 * vertical centring, and they are used both for key hit tests and for scroll zones.
 */
package com.dornero.moremousetweaks.inventory;

import com.dornero.moremousetweaks.config.Config;
import com.dornero.moremousetweaks.mixin.RecipeBookComponentAccessor;
import com.dornero.moremousetweaks.mixin.RecipeBookPageAccessor;
import com.dornero.moremousetweaks.util.InputUtil;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeBookPage;
import net.minecraft.client.gui.screens.recipebook.RecipeBookTabButton;
import net.minecraft.client.gui.screens.recipebook.RecipeButton;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.protocol.game.ServerboundPlaceRecipePacket;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

/**
 * Quick crafting (right-click and the drop key in the recipe book) and recipe
 * book page and tab scrolling.
 */
public final class RecipeBookTweaks
{
	/** Size of the recipe book panel. */
	private static final int BOOK_WIDTH = 147;
	/**
	 * Also used to centre the panel vertically in bookTop.
	 */
	private static final int BOOK_HEIGHT = 166;
	/** Horizontal distance between the selected tab and the panel. */
	private static final int TAB_OFFSET = 30;

	/**
	 * Caps the number of place-and-collect rounds in one bulk craft, and so the number of packets
	 * it sends.
	 */
	private static final int MAX_FILLS = 64;

	private RecipeBookTweaks()
	{
	}

	/** @return the recipe book of a crafting screen, or {@code null} if none is visible */
	private static RecipeBookComponent visibleComponent(Screen parent)
	{
		// The screen must both expose a recipe book and be a container screen; menuOf relies on
		// the cast this check makes possible.
		if (parent instanceof RecipeUpdateListener listener
				&& parent instanceof AbstractContainerScreen)
		{
			RecipeBookComponent component = listener.m_5564_();
			if (component.m_100385_())
				return component;
		}

		return null;
	}

	private static RecipeBookMenu<?> menuOf(Screen parent)
	{
		AbstractContainerMenu menu = ((AbstractContainerScreen<?>) parent).m_6262_();
		// Null for menus that are not recipe book menus; every caller bails out on null.
		return menu instanceof RecipeBookMenu<?> bookMenu ? bookMenu : null;
	}

	private static int bookLeft(RecipeBookTabButton selectedTab)
	{
		// The panel's left edge sits 30 pixels right of the selected tab.
		return selectedTab.m_252754_() + TAB_OFFSET;
	}

	private static int bookTop(Screen parent)
	{
		// Centres the panel vertically. For example, a screen height of 250 gives (250-166)/2 =
		// 42.
		return (parent.f_96544_ - BOOK_HEIGHT) / 2;
	}

	/** @return {@code true} if the click is consumed */
	public static boolean onRightClick(Screen parent, double mouseX, double mouseY)
	{
		if (!Config.get().useQuickCrafting)
			return false;

		RecipeBookComponent component = visibleComponent(parent);
		Minecraft mc = Minecraft.m_91087_();
		if (component == null || mc.f_91074_.m_5833_())
			return false;

		RecipeBookMenu<?> menu = menuOf(parent);
		if (menu == null)
			return false;

		RecipeBookPage page = ((RecipeBookComponentAccessor) component).mmt$getRecipeBookPage();
		RecipeBookPageAccessor pageAccessor = (RecipeBookPageAccessor) page;

		// Without the overlay, only a hovered single-recipe button counts.
		if (!pageAccessor.mmt$getOverlay().m_100212_() && !hoversSingleRecipe(pageAccessor, mouseX, mouseY))
			return false;

		// The click is replayed on the book as button 0, so the book's own handling selects and
		// places the recipe. Crafting goes ahead only if the book reports the click as handled.
		if (!component.m_6375_(mouseX, mouseY, 0))
			return false;

		// The click was used by the book but no recipe is selected, so it is still consumed.
		if (page.m_100408_() == null)
			return true;

		int resultSlot = menu.m_6636_();
		// Shift with the matching-slots key bulk crafts into the inventory; otherwise one craft
		// follows the configured mode.
		if (Screen.m_96638_() && InputUtil.isMatchingSlotsKeyDown()) // shift + matching slots key
			bulkCraft(menu, page.m_100408_(), resultSlot, false);
		else
			singleCraft(menu, resultSlot);

		return true;
	}

	/** @return whether the hovered recipe button holds a single recipe, {@code false} if none is hovered */
	private static boolean hoversSingleRecipe(RecipeBookPageAccessor page, double mouseX, double mouseY)
	{
		// Only the first button under the cursor decides the result.
		for (RecipeButton button : page.mmt$getButtons()) {
			if (button.m_5953_(mouseX, mouseY))
				return button.m_100482_();
		}

		return false;
	}

	/** The drop key over the recipe book crafts and throws the result. */
	public static boolean onKeyPressed(Screen parent, int keyCode, int scanCode)
	{
		Minecraft mc = Minecraft.m_91087_();
		if (!Config.get().useQuickCrafting || !mc.f_91066_.f_92094_.m_90832_(keyCode, scanCode))
			return false;

		RecipeBookComponent component = visibleComponent(parent);
		if (component == null || mc.f_91074_.m_5833_() || !mc.f_91074_.f_36096_.m_142621_().m_41619_())
			return false;

		RecipeBookMenu<?> menu = menuOf(parent);
		RecipeBookComponentAccessor book = (RecipeBookComponentAccessor) component;
		RecipeBookTabButton selectedTab = book.mmt$getSelectedTab();
		EditBox searchBox = book.mmt$getSearchBox();
		if (menu == null || selectedTab == null || (searchBox != null && searchBox.m_93696_()))
			return false;

		RecipeBookPage page = book.mmt$getRecipeBookPage();
		// Key events carry no coordinates, so the current mouse position is hit-tested against the
		// computed panel bounds.
		if (!page.m_100409_(InputUtil.getMouseX(), InputUtil.getMouseY(), 0,
				bookLeft(selectedTab), bookTop(parent), BOOK_WIDTH, BOOK_HEIGHT))
			return false;

		Recipe<?> recipe = page.m_100408_();
		if (recipe == null || page.m_100439_() == null)
			return false;

		// The shift state is sent with the placement; the result slot is clicked only after the
		// placement packet has been sent.
		InteractionHelper.send(new ServerboundPlaceRecipePacket(menu.f_38840_, recipe, Screen.m_96638_()));

		int resultSlot = menu.m_6636_();
		if (Screen.m_96638_() && InputUtil.isMatchingSlotsKeyDown()) // shift + matching slots key
			bulkCraft(menu, recipe, resultSlot, true);
		else if (Screen.m_96638_()) // shift
			dropAll(menu, recipe, resultSlot);
		else
			InteractionHelper.drop(menu.f_38840_, resultSlot);

		return true;
	}

	/** @return {@code true} if the scroll is consumed */
	public static boolean onScroll(Screen parent, double mouseX, double mouseY, double amount)
	{
		Config config = Config.get();
		RecipeBookComponent component = visibleComponent(parent);
		if (component == null || (!config.scrollRecipeBookPages && !config.scrollRecipeBookTabs))
			return false;

		RecipeBookComponentAccessor book = (RecipeBookComponentAccessor) component;
		RecipeBookTabButton selectedTab = book.mmt$getSelectedTab();
		if (selectedTab == null)
			return false;

		int left = bookLeft(selectedTab);
		int top = bookTop(parent);
		if (mouseY < top || mouseY >= top + BOOK_HEIGHT)
			return false;

		if (config.scrollRecipeBookPages && mouseX >= left && mouseX < left + BOOK_WIDTH) {
			scrollPages((RecipeBookPageAccessor) book.mmt$getRecipeBookPage(), amount);
			return true;
		}

		if (config.scrollRecipeBookTabs && mouseX >= left - TAB_OFFSET && mouseX < left) {
			scrollTabs(component, book, selectedTab, amount);
			return true;
		}

		return false;
	}

	private static void scrollPages(RecipeBookPageAccessor page, double amount)
	{
		// Clamped to at least 0, so an empty book gives the range 0..0. For example, page 1 of 5
		// with amount -3 clamps to 0.
		int maxPage = Math.max(page.mmt$getTotalPages() - 1, 0);
		int newPage = Mth.m_14045_(page.mmt$getCurrentPage() + (int) Math.round(amount),
				0, maxPage);
		if (newPage != page.mmt$getCurrentPage()) {
			page.mmt$setCurrentPage(newPage);
			// Buttons are rebuilt only when the page actually changes.
			page.mmt$invokeUpdateButtonsForPage();
		}
	}

	private static void scrollTabs(RecipeBookComponent component, RecipeBookComponentAccessor book,
			RecipeBookTabButton selectedTab, double amount)
	{
		List<RecipeBookTabButton> tabs = book.mmt$getTabButtons();
		int steps = (int) Math.round(amount);
		int delta = Integer.signum(steps);
		int index = tabs.indexOf(selectedTab);
		if (index < 0 || delta == 0)
			return;

		// Skip invisible tabs and stop at the ends.
		int newIndex = index;
		// Each step moves to the next visible tab in the scroll direction. For example, with
		// visibility [on, off, on] and index 0, one step lands on 2. A step that runs off either
		// end stops the walk.
		for (int i = 0; i < Math.abs(steps); i++) {
			int next = newIndex + delta;
			while (next >= 0 && next < tabs.size() && !tabs.get(next).f_93624_)
				next += delta;
			if (next < 0 || next >= tabs.size())
				break;
			newIndex = next;
		}
		if (newIndex != index) {
			RecipeBookTabButton newTab = tabs.get(newIndex);
			// The new tab is selected by simulating a button-0 click at its centre, so the book
			// runs its normal tab-change handling.
			component.m_6375_(newTab.m_252754_() + newTab.m_5711_() / 2.0,
					newTab.m_252907_() + newTab.m_93694_() / 2.0, 0);
		}
	}

	private static void singleCraft(RecipeBookMenu<?> menu, int resultSlot)
	{
		boolean pickup = false;
		boolean quickMove = false;

		// Shift always quick-moves and ignores the configured mode.
		if (Screen.m_96638_()) {
			quickMove = true;
		} else {
			switch (Config.get().qcSingleCraftMode) {
			case CURSOR:
				pickup = true;
				break;
			case CURSOR_INVENTORY:
				pickup = true;
				quickMove = true;
				break;
			case INVENTORY:
				quickMove = true;
				break;
			default:
				break;
			}
		}

		if (pickup)
			InteractionHelper.pickup(menu.f_38840_, resultSlot);
		if (quickMove)
			InteractionHelper.quickMove(menu.f_38840_, resultSlot);
	}

	private static int craftableAmount(RecipeBookMenu<?> menu, Recipe<?> recipe, int needed)
	{
		// Gathers the player's inventory and the menu's contents so the craftable count covers
		// both.
		StackedContents contents = new StackedContents();
		Minecraft.m_91087_().f_91074_.m_150109_().m_36010_(contents);
		menu.m_5816_(contents);
		return contents.m_36471_(recipe, needed, null);
	}

	/** Crafts per fill, limited by the smallest maximum stack size of the ingredients. */
	private static int craftsPerFill(Recipe<?> recipe)
	{
		// Starts at 64 and is lowered to the smallest maximum stack size among the first items of
		// the ingredients; empty ingredients are skipped. For example, sizes 64 and 16 give 16.
		int perFill = 64;

		// Adhere to the maximum stack size of each ingredient.
		for (Ingredient ingredient : recipe.m_7527_()) {
			ItemStack[] items = ingredient.m_43908_();
			if (items.length > 0)
				perFill = Math.min(perFill, items[0].m_41741_());
		}

		return Math.max(perFill, 1);
	}

	private static void dropAll(RecipeBookMenu<?> menu, Recipe<?> recipe, int resultSlot)
	{
		// One THROW click per craftable count, with the limit set to the result's maximum stack
		// size.
		int maxStackSize = recipe.m_8043_(Minecraft.m_91087_().f_91073_.m_9598_()).m_41741_();
		int fills = craftableAmount(menu, recipe, maxStackSize);

		for (int i = 0; i < fills; i++)
			InteractionHelper.drop(menu.f_38840_, resultSlot);
	}

	private static void bulkCraft(RecipeBookMenu<?> menu, Recipe<?> recipe, int resultSlot,
			boolean drop)
	{
		if (recipe == null)
			return;

		int craftable = craftableAmount(menu, recipe, Integer.MAX_VALUE);
		int craftsPerFill = craftsPerFill(recipe);
		// Ceiling division, capped at MAX_FILLS. For example, 100 craftable at 16 per fill gives
		// (100+15)/16 = 7 fills.
		int fills = Math.min((craftable + craftsPerFill - 1) / craftsPerFill, MAX_FILLS);
		int remaining = craftable;

		for (int i = 0; i < fills; i++) {
			// The first fill was already placed by the caller, by the book click or the key
			// handler's packet, so only later fills send a placement.
			if (i > 0)
				InteractionHelper.send(new ServerboundPlaceRecipePacket(menu.f_38840_, recipe, true));

			// The last fill may hold fewer crafts.
			int amount = Math.min(remaining, craftsPerFill);
			remaining -= amount;

			if (drop) {
				// Dropping throws once per craft, while quick-moving clicks once per fill.
				for (int j = 0; j < amount; j++)
					InteractionHelper.drop(menu.f_38840_, resultSlot);
			} else {
				InteractionHelper.quickMove(menu.f_38840_, resultSlot);
			}
		}
	}
}
