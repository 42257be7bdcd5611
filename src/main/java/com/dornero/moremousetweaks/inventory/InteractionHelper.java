/*
 * Thin static wrappers that send container clicks through the client's game-mode object and
 * packets through the client connection. Each call silently does nothing when the needed client
 * object is null. pickup, quickMove and drop fix the button and click type: button 0 for pickup
 * and quick move, and button 1 with THROW for drop.
 */
package com.dornero.moremousetweaks.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.ClickType;

public final class InteractionHelper
{
	/**
	 * Mouse button numbers passed along with the click type.
	 */
	private static final int LEFT = 0;
	private static final int RIGHT = 1;

	private InteractionHelper()
	{
	}

	/**
	 * slotId is the menu slot index, not an inventory index.
	 */
	public static void click(int containerId, int slotId, int button, ClickType type)
	{
		Minecraft mc = Minecraft.m_91087_();

		// Do nothing without a game mode or player.
		if (mc.f_91072_ != null && mc.f_91074_ != null)
			mc.f_91072_.m_171799_(containerId, slotId, button, type, mc.f_91074_);
	}

	public static void send(Packet<?> packet)
	{
		ClientPacketListener connection = Minecraft.m_91087_().m_91403_();

		// Without a connection, fail silently like click().
		if (connection != null)
			connection.m_104955_(packet);
	}

	public static void pickup(int containerId, int slotId)
	{
		click(containerId, slotId, LEFT, ClickType.PICKUP);
	}

	public static void quickMove(int containerId, int slotId)
	{
		click(containerId, slotId, LEFT, ClickType.QUICK_MOVE);
	}

	public static void drop(int containerId, int slotId)
	{
		click(containerId, slotId, RIGHT, ClickType.THROW);
	}
}
