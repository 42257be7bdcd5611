// Stand-in for Minecraft 1.20.1's CreativeModeInventoryScreen (the host's), with Forge's tab pages. A tab
// shows the item picker over the hotbar; the inventory tab shows the player's slots, wrapped. It
// implements the mod's mixin accessor, as Mixin does at load time.
package net.minecraft.client.gui.screens.inventory;

import com.dornero.moremousetweaks.mixin.CreativeModeInventoryScreenAccessor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.CreativeTabsScreenPage;

public class CreativeModeInventoryScreen extends EffectRenderingInventoryScreen<CreativeModeInventoryScreen.ItemPickerMenu>
        implements CreativeModeInventoryScreenAccessor {
    private final Player player;
    private CreativeModeTab selectedTab = CreativeModeTabs.m_257388_().get(0);
    private final List<CreativeTabsScreenPage> pages = new ArrayList<>();
    private CreativeTabsScreenPage currentPage;

    public CreativeModeInventoryScreen(Player player) {
        super(new ItemPickerMenu(), Component.m_237113_("Creative"));
        this.player = player;
        imageWidth = 195;
        imageHeight = 136;
        List<CreativeModeTab> tabs = CreativeModeTabs.m_257388_();
        for (int i = 0; i < tabs.size(); i += 10) {
            pages.add(new CreativeTabsScreenPage(tabs.subList(i, Math.min(i + 10, tabs.size()))));
        }
        currentPage = pages.get(0);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        selectTab(selectedTab);
    }

    private void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
        menu.f_38839_.clear();
        if (m_258017_()) {
            // No destroy-item slot is added for the inventory tab in this stub, unlike Minecraft,
            // which adds one at the right end of the hotbar row.
            for (Slot slot : player.inventoryMenu.f_38839_) {
                int i = slot.f_40219_;
                int x = i < 5 ? -2000 : i < 9 ? 54 + (i - 5) / 2 * 54 : i == 45 ? 35 : 9 + (i - 9) % 9 * 18;
                int y = i < 5 ? -2000 : i < 9 ? 6 + (i - 5) % 2 * 27 : i == 45 ? 20 : i >= 36 ? 112 : 54 + (i - 9) / 9 * 18;
                menu.add(new SlotWrapper(slot, i, x, y));
            }
        } else {
            // The picker container is not filled with the tab's items in this stub, unlike
            // Minecraft, which loads the tab's display items into it and scrolls back to the top.
            for (int i = 0; i < 45; i++) menu.add(new Slot(menu.container, i, 9 + i % 9 * 18, 18 + i / 9 * 18));
            for (int i = 0; i < 9; i++) menu.add(new Slot(player.m_150109_(), i, 9 + i * 18, 112));
        }
    }

    public boolean m_258017_() {
        return selectedTab == CreativeModeTabs.INVENTORY;
    }

    public CreativeTabsScreenPage getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(CreativeTabsScreenPage page) {
        currentPage = page;
    }

    @Override
    public CreativeModeTab mmt$getSelectedTab() {
        return selectedTab;
    }

    @Override
    public void mmt$invokeSelectTab(CreativeModeTab tab) {
        selectTab(tab);
    }

    public static class ItemPickerMenu extends AbstractContainerMenu {
        /** The items the selected tab offers. */
        public final SimpleContainer container = new SimpleContainer(45);

        ItemPickerMenu() {
            super(0);
        }

        void add(Slot slot) {
            addSlot(slot);
        }

        @Override
        protected boolean movesTo(Slot from, Slot to) {
            return super.movesTo(unwrap(from), unwrap(to));
        }

        private static Slot unwrap(Slot slot) {
            return slot instanceof SlotWrapper wrapper ? wrapper.target : slot;
        }
    }

    /** Shows a slot of the player's inventory menu at another place, under the menu index given. */
    static class SlotWrapper extends Slot {
        private final Slot target;

        SlotWrapper(Slot target, int index, int x, int y) {
            super(target.f_40218_, index, x, y);
            this.target = target;
        }

        @Override
        public ItemStack m_7993_() {
            return target.m_7993_();
        }

        @Override
        public void set(ItemStack stack) {
            target.set(stack);
        }

        @Override
        public boolean m_8010_(Player player) {
            return target.m_8010_(player);
        }

        @Override
        public void onTake(Player player, ItemStack stack) {
            target.onTake(player, stack);
        }
    }
}
