// Stand-in for Forge's CreativeTabsScreenPage (the host's): the creative tabs shown together.
package net.minecraftforge.client.gui;

import java.util.List;

import net.minecraft.world.item.CreativeModeTab;

public class CreativeTabsScreenPage {
    private final List<CreativeModeTab> tabs;

    public CreativeTabsScreenPage(List<CreativeModeTab> tabs) {
        this.tabs = tabs;
    }

    public List<CreativeModeTab> getVisibleTabs() {
        return tabs;
    }
}
