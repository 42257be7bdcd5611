// Stand-in for Minecraft 1.20.1's MerchantMenu (the host's): payment slots 0 and 1, result slot 2, then
// the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu extends AbstractContainerMenu {
    private final SimpleContainer trade = new SimpleContainer(3);
    private final Inventory inventory;
    private final MerchantOffers offers;
    private int selected = -1;

    public MerchantMenu(int containerId, Inventory inventory, MerchantOffers offers) {
        super(containerId);
        this.inventory = inventory;
        this.offers = offers;
        addSlot(new Slot(trade, 0, 136, 37));
        addSlot(new Slot(trade, 1, 162, 37));
        addSlot(new MerchantResultSlot(this, trade, 2, 220, 37));
        addPlayerSlots(inventory, 108, 84, 142);
    }

    public MerchantOffers m_40075_() {
        return offers;
    }

    /** Selects an offer: the payment goes back to the inventory, then up to a stack of each price item comes out. */
    public void tryMoveItems(int offerId) {
        selected = offerId;
        // The real menu skips an offer index past the list; this stub does not check.
        MerchantOffer offer = offers.get(offerId);
        for (int i = 0; i < 2; i++) {
            // The real menu stops if the payment won't fit back; this stub ignores what add
            // returns.
            if (!trade.getItem(i).m_41619_()) inventory.add(trade.getItem(i));
            ItemStack cost = cost(offer, i);
            ItemStack payment = new ItemStack(cost.getItem(), 0);
            for (Slot slot : f_38839_.subList(3, f_38839_.size())) {
                ItemStack held = slot.m_7993_();
                if (!held.m_41619_() && ItemStack.m_41656_(cost, held) && payment.m_41613_() < cost.m_41741_()) {
                    payment.setCount(payment.m_41613_() + held.split(cost.m_41741_() - payment.m_41613_()).m_41613_());
                    slot.set(held);
                }
            }
            trade.setItem(i, payment);
        }
        updateResult();
    }

    /** Shows the selected offer's result while the payment slots hold its price. */
    void updateResult() {
        MerchantOffer offer = selected < 0 ? null : offers.get(selected);
        trade.setItem(2, offer != null && !offer.m_45380_() && pays(offer, 0) && pays(offer, 1)
                ? offer.getResult().m_41777_() : ItemStack.EMPTY);
    }

    /** The price the payment slot takes: costA for slot 0, costB for slot 1. */
    private static ItemStack cost(MerchantOffer offer, int paymentSlot) {
        return paymentSlot == 0 ? offer.m_45358_() : offer.m_45364_();
    }

    private boolean pays(MerchantOffer offer, int paymentSlot) {
        ItemStack cost = cost(offer, paymentSlot);
        ItemStack paid = trade.getItem(paymentSlot);
        return cost.m_41619_() || (ItemStack.m_41656_(cost, paid) && paid.m_41613_() >= cost.m_41613_());
    }

    /** Takes the price out of the payment slots for one trade. */
    void pay() {
        MerchantOffer offer = offers.get(selected);
        for (int i = 0; i < 2; i++) {
            ItemStack paid = trade.getItem(i);
            paid.split(cost(offer, i).m_41613_());
            trade.setItem(i, paid);
        }
        offer.increaseUses();
        updateResult();
    }
}
