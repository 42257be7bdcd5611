/*
 * Wheel scrolling over the creative tab row steps through the tab list and selects the new tab
 * through a screen accessor, then showPageOf moves the paged tab row to the page holding that tab.
 * Forge's paging members are looked up by reflection on first use, and the results are kept in
 * static fields shared by all screens. Any reflective failure switches paging off for the rest of
 * the session, but tab switching keeps working.
 */
package com.dornero.moremousetweaks.inventory;

import com.dornero.moremousetweaks.MoreMouseTweaks;
import com.dornero.moremousetweaks.config.Config;
import com.dornero.moremousetweaks.mixin.CreativeModeInventoryScreenAccessor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.util.Mth;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;

/**
 * Wheel-scrolling over the creative tab row switches tabs. The paged tab row
 * follows the selected tab when scrolling walks onto another page.
 */
public final class CreativeTweaks
{
	/**
	 * Set before the lookup runs, so resolvePaging runs at most once, even when it fails.
	 */
	private static boolean pagingResolved;
	/**
	 * True only after the current-page field, the page list and the visible-tabs method have all
	 * been found. It is cleared again on any later reflective failure.
	 */
	private static boolean pagingAvailable;
	private static Field pagesField;
	private static Field currentPageField;
	private static Method visibleTabsMethod;
	/**
	 * Optional; when it is null, the page is switched by writing currentPageField directly.
	 */
	private static Method setPageMethod;

	private CreativeTweaks()
	{
	}

	/**
	 * @return {@code true} if the scroll was consumed on the creative tab row.
	 */
	public static boolean onScroll(CreativeModeInventoryScreen screen, double mouseX, double mouseY,
			double amount)
	{
		if (!Config.get().scrollCreativeTabs)
			return false;

		// Positions are taken relative to the GUI origin.
		double x = mouseX - screen.getGuiLeft();
		double y = mouseY - screen.getGuiTop();
		// The tab row is a 32-pixel band above the panel (y from -32 to 0) or below it (ySize to
		// ySize+32). For example, with guiTop 50, mouseY 30 gives y = -20, which is inside the
		// upper band.
		boolean overTabRow = (y >= -32 && y <= 0) || (y >= screen.getYSize() && y <= screen.getYSize() + 32);
		if (x < 0 || x > screen.getXSize() || !overTabRow)
			return false;

		var access = (CreativeModeInventoryScreenAccessor) screen;
		List<CreativeModeTab> tabs = CreativeModeTabs.m_257388_();
		// indexOf gives -1 when the selected tab is not in the list; the scroll is then left to
		// other handlers.
		int index = tabs.indexOf(access.mmt$getSelectedTab());

		if (index < 0)
			return false;

		// The amount is rounded and the result clamped to the list. For example, index 3 with
		// amount -2.4 gives 1, and amount 0.4 rounds to 0, so nothing changes.
		int newIndex = Mth.m_14045_(index + (int) Math.round(amount), 0, tabs.size() - 1);
		if (newIndex != index) {
			CreativeModeTab next = tabs.get(newIndex);
			access.mmt$invokeSelectTab(next);
			showPageOf(screen, next);
		}

		// The scroll is consumed even when the index is clamped and does not change.
		return true;
	}

	/**
	 * Forge splits the creative tabs over pages; switches to the page that
	 * shows the selected tab.
	 */
	private static void showPageOf(CreativeModeInventoryScreen screen, CreativeModeTab selected)
	{
		if (!pagingResolved)
			resolvePaging();
		if (!pagingAvailable)
			return;
		try {
			// No page switch is needed when the current page already shows the tab.
			if (visibleTabs(currentPageField.get(screen)).contains(selected))
				return;

			// The first page whose visible tabs contain the selected tab wins.
			for (Object page : (List<?>) pagesField.get(screen)) {
				if (visibleTabs(page).contains(selected)) {
					if (setPageMethod != null)
						setPageMethod.invoke(screen, page);
					else
						currentPageField.set(screen, page);
					break;
				}
			}
		} catch (ReflectiveOperationException | RuntimeException e) {
			// Paging stays off from now on.
			MoreMouseTweaks.LOG.warn("Creative tab paging failed, disabling", e);
			pagingAvailable = false;
		}
	}

	private static List<?> visibleTabs(Object page) throws ReflectiveOperationException
	{
		return (List<?>) visibleTabsMethod.invoke(page);
	}

	/** Looks up Forge's paging members reflectively; if any is missing, paging stays off. */
	private static void resolvePaging()
	{
		// Marked first so that an exception does not trigger another attempt.
		pagingResolved = true;
		try {
			Class<?> pageClass = Class.forName("net.minecraftforge.client.gui.CreativeTabsScreenPage");
			for (Field field : CreativeModeInventoryScreen.class.getDeclaredFields()) {
				// The current page is found by exact field type, and the page list by its generic
				// argument List<pageClass>. If several fields match, the last one found wins.
				if (field.getType() == pageClass) {
					currentPageField = field;
				} else if (List.class.isAssignableFrom(field.getType())
						&& field.getGenericType() instanceof ParameterizedType gt) {
					Type[] args = gt.getActualTypeArguments();
					if (args.length == 1 && args[0] == pageClass)
						pagesField = field;
				}
			}
			for (Method method : pageClass.getDeclaredMethods()) {
				// The first no-argument method returning a List is taken, and it is replaced only
				// by a method named getVisibleTabs.
				if (method.getParameterCount() == 0 && List.class.isAssignableFrom(method.getReturnType())
						&& (visibleTabsMethod == null || method.getName().equals("getVisibleTabs")))
					visibleTabsMethod = method;
			}
			for (Method method : CreativeModeInventoryScreen.class.getDeclaredMethods()) {
				// Any single-argument method taking a page counts as the setter; the last one
				// found is kept.
				if (method.getParameterCount() == 1 && method.getParameterTypes()[0] == pageClass)
					setPageMethod = method;
			}
			// setPageMethod is deliberately left out of this check, because showPageOf can fall
			// back to setting the field.
			if (currentPageField == null || pagesField == null || visibleTabsMethod == null)
				throw new NoSuchFieldException("Forge creative tab paging members not found");
			// Needed so that get, set and invoke work on members that are not public.
			currentPageField.setAccessible(true);
			pagesField.setAccessible(true);
			visibleTabsMethod.setAccessible(true);
			if (setPageMethod != null)
				setPageMethod.setAccessible(true);
			pagingAvailable = true;
		} catch (ReflectiveOperationException | RuntimeException e) {
			MoreMouseTweaks.LOG.warn("Creative tab paging not available: {}", e.toString());
		}
	}
}
