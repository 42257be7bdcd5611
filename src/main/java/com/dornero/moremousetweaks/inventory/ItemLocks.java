package com.dornero.moremousetweaks.inventory;

import com.dornero.moremousetweaks.MoreMouseTweaks;

import java.lang.reflect.Method;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Compatibility with Item Locks. Resolved reflectively, so its absence is
 * tolerated.
 */
public final class ItemLocks
{
	private static boolean resolved;
	private static boolean available;
	private static Class<?> lockManagerClass;
	private static Method getComponent;
	private static Method isLockedSlotRaw;
	private static Method isBypass;

	private ItemLocks()
	{
	}

	private static void resolve()
	{
		// Set first so a missing mod is looked up only once.
		resolved = true;
		try {
			Class<?> components = Class.forName("com.kirdow.itemlocks.proxy.Components");
			Class<?> keyBindings = Class.forName("com.kirdow.itemlocks.client.input.KeyBindings");
			lockManagerClass = Class.forName("com.kirdow.itemlocks.client.LockManager");
			getComponent = components.getMethod("getComponent", Class.class);
			isLockedSlotRaw = lockManagerClass.getMethod("isLockedSlotRaw", int.class);
			isBypass = keyBindings.getMethod("isBypass");
			available = true;
		} catch (ReflectiveOperationException | LinkageError ignored) {
			// Item Locks is not (fully) present.
			available = false;
		}
	}

	/**
	 * @return {@code true} if Item Locks forbids interacting with {@code slot}.
	 */
	public static boolean isLocked(Slot slot)
	{
		if (!resolved)
			resolve();
		// Only slots backed by the player's Inventory can be locked.
		if (!available || !(slot.f_40218_ instanceof Inventory))
			return false;

		try {
			// For example, hotbar index 4 becomes 31 and main index 20 becomes 11.
			int index = Scopes.inventoryIndex(slot);

			// Translate from Minecraft inventory index to the mapping used by Item Locks.
			// 0-8 is the hotbar -> Item Locks 27-35
			// 9-35 is the lower 27 slots -> Item Locks 0-26
			// Higher indices stay the same
			if (index < 9)
				index += 27;
			else if (index < 36)
				index -= 9;

			Object manager = getComponent.invoke(null, lockManagerClass);
			boolean locked = (boolean) isLockedSlotRaw.invoke(manager, index);
			// A locked slot counts as free while the Item Locks bypass is active.
			return locked && !(boolean) isBypass.invoke(null);
		} catch (ReflectiveOperationException | RuntimeException e) {
			MoreMouseTweaks.LOG.warn("Disabling Item Locks compatibility", e);
			// After any failure while asking, compatibility stays off for the session and all
			// slots read as unlocked.
			available = false;
			return false;
		}
	}
}
