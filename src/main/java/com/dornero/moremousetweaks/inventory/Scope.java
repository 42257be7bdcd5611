/*
 * Six named scope constants, the last being INVALID.
 */
package com.dornero.moremousetweaks.inventory;

public enum Scope
{
	PLAYER_INV, PLAYER_INV_HOTBAR, PLAYER_INV_EXTRA, PLAYER_OTHER, CONTAINER_INV, INVALID
}
