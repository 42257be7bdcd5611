// Stand-in for Minecraft 1.20.1's MultiPlayerGameMode (the host's): keeps each container click and
// applies it to the player's open menu, as the server would.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
    public record Click(int containerId, int slotId, int button, ClickType type) {}

    public final List<Click> clicks = new ArrayList<>();

    public void m_171799_(int containerId, int slotId, int button, ClickType type, Player player) {
        clicks.add(new Click(containerId, slotId, button, type));
        if (player.f_36096_.f_38840_ == containerId) {
            player.f_36096_.clicked(slotId, button, type, player);
        }
    }
}
