package com.dornero.moremousetweaks.inventory;

import com.dornero.moremousetweaks.config.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class ItemMatcher
{
	private ItemMatcher()
	{
	}

	/**
	 * Compare two ItemStacks, using the configured method. Stacks of the same
	 * item with the same tags always match; stacks of the same item otherwise
	 * match if the config matches by type always, or for damageable items.
	 *
	 * @return {@code true} if first equals second, {@code false} otherwise.
	 */
	public static boolean matches(ItemStack first, ItemStack second)
	{
		// Same item and tags match at once; a different item never matches, whatever the config
		// says.
		if (ItemStack.m_150942_(first, second))
			return true;
		else if (!ItemStack.m_41656_(first, second))
			return false;

		var config = Config.get();
		return config.alwaysMatchByType
				|| (config.matchDamageableByType && first.m_41763_());
	}

	/**
	 * Counts matching items over all slots of the player's open menu, so a merchant's payment slots,
	 * which hold the player's items, count too; the check ignores tags.
	 */
	public static boolean playerHas(ItemStack stack, int count)
	{
		int remaining = count;

		for (Slot invSlot : Minecraft.m_91087_().f_91074_.f_36096_.f_38839_) {
			ItemStack invStack = invSlot.m_7993_();
			if (ItemStack.m_41656_(stack, invStack)) {
				remaining -= invStack.m_41613_();
				// Stops early once enough is found; for example, needing 10 with stacks of 4 and 8
				// returns true at the second stack.
				if (remaining <= 0)
					return true;
			}
		}

		return false;
	}
}
