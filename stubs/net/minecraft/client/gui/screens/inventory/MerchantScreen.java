// Stand-in for Minecraft 1.20.1's MerchantScreen (the host's): seven trade offer buttons over the
// scrolled offer list, those past the last offer hidden. It implements the mod's mixin accessor,
// as Mixin does at load time.
package net.minecraft.client.gui.screens.inventory;

import com.dornero.moremousetweaks.mixin.MerchantScreenAccessor;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MerchantMenu;

public class MerchantScreen extends AbstractContainerScreen<MerchantMenu> implements MerchantScreenAccessor {
    private int shopItem;
    private int scrollOff;

    public MerchantScreen(MerchantMenu menu, Inventory inventory, Component title) {
        super(menu, title);
        imageWidth = 276;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        for (int i = 0; i < 7; i++) {
            m_142416_(new TradeOfferButton(leftPos + 5, topPos + 18 + i * 20, i, button -> {
                shopItem = ((TradeOfferButton) button).index + scrollOff;
                postButtonClick();
            })).f_93624_ = i < menu.m_40075_().size();
        }
    }

    /** Fills the payment slots for the selected offer. */
    private void postButtonClick() {
        // The real method also sends the server a select-trade packet; this stub only moves items.
        menu.tryMoveItems(shopItem);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        int offers = menu.m_40075_().size();
        if (offers > 7) scrollOff = Mth.m_14045_(scrollOff - (int) delta, 0, offers - 7);
        return true;
    }

    @Override
    public void mmt$setShopItem(int shopItem) {
        this.shopItem = shopItem;
    }

    @Override
    public int mmt$getScrollOff() {
        return scrollOff;
    }

    @Override
    public void mmt$invokePostButtonClick() {
        postButtonClick();
    }

    class TradeOfferButton extends Button {
        final int index;

        TradeOfferButton(int x, int y, int index, OnPress onPress) {
            super(x, y, 88, 20, Component.m_237113_("Offer " + index), onPress);
            this.index = index;
        }
    }
}
