// Stand-in for Minecraft 1.20.1's ServerboundPlaceRecipePacket (the host's): asks to fill the grid.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.crafting.Recipe;

public record ServerboundPlaceRecipePacket(int containerId, Recipe<?> recipe, boolean shiftDown) implements Packet<Object> {
}
