// Stand-in for Minecraft 1.20.1's MerchantResultSlot (the host's): taking the result pays the price.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MerchantResultSlot extends Slot {
    private final MerchantMenu menu;

    public MerchantResultSlot(MerchantMenu menu, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.menu = menu;
    }

    /**
     * The game's slot also records the trade and awards stats when the result is taken.
     */
    @Override
    public void onTake(Player player, ItemStack stack) {
        menu.pay();
    }
}
