// Stand-in for Minecraft 1.20.1's MerchantOffer (the host's): a price, a result and a use limit.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack costA;
    private final ItemStack costB;
    private final ItemStack result;
    private final int maxUses;
    private int uses;

    /**
     * Minecraft's offer also keeps xp, a price multiplier and demand; none here.
     */
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses) {
        this.costA = costA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
    }

    public ItemStack m_45358_() {
        return costA;
    }

    public ItemStack m_45364_() {
        return costB;
    }

    public ItemStack getResult() {
        return result;
    }

    public boolean m_45380_() {
        return uses >= maxUses;
    }

    public void increaseUses() {
        uses++;
    }
}
