package com.dornero.moremousetweaks.inventory;

import com.dornero.moremousetweaks.client.ContainerAdapter;
import com.dornero.moremousetweaks.util.InputUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Matching-item move or drop and single-item drop for inventory clicks.
 */
public final class ClickTweaks
{
	private static final int LEFT = 0;
	private static final int RIGHT = 1;

	private ClickTweaks()
	{
	}

	/**
	 * @return {@code true} if the click was fully handled and should be cancelled.
	 */
	public static boolean click(ContainerAdapter container, Slot slot)
	{
		// A locked slot is left to the normal click handling, so neither the matching move nor the
		// single drop runs on it.
		if (ItemLocks.isLocked(slot))
			return false;

		// The matching key is checked before the drop key, so holding both drops all matching
		// items instead of one.
		if (InputUtil.isMatchingSlotsKeyDown()) {
			clickMatching(container, slot);
			return true;
		}

		if (InputUtil.isDropKeyDown()) {
			container.click(slot, RIGHT, ClickType.THROW);
			return true;
		}

		return false;
	}

	private static void clickMatching(ContainerAdapter container, Slot slot)
	{
		boolean throwItem = InputUtil.isDropKeyDown();
		int button = throwItem ? RIGHT : LEFT;
		ClickType type = throwItem ? ClickType.THROW : ClickType.QUICK_MOVE;

		// The stack is copied before the first click, because that click empties or changes the
		// slot and the matches are compared against this copy.
		ItemStack stack = slot.m_7993_().m_41777_();
		Player player = Minecraft.m_91087_().f_91074_;

		// Send the initial click first.
		container.click(slot, button, type);

		// Then click the matching items of the same container.
		for (Slot invSlot : Scopes.collect(container, slot)) {
			// Only slots of the same container as the clicked one are touched, skipping the
			// clicked slot itself, slots the player may not pick up and empty slots.
			if (invSlot != slot && invSlot.f_40218_ == slot.f_40218_ && invSlot.m_8010_(player)
					&& invSlot.m_6657_() && ItemMatcher.matches(stack, invSlot.m_7993_()))
				container.click(invSlot, button, type);
		}
	}
}
