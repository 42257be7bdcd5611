// Stand-in for Minecraft 1.20.1's CreativeModeTabs (the host's): the vanilla tabs in their order.
package net.minecraft.world.item;

import java.util.List;
import java.util.stream.Stream;

public class CreativeModeTabs {
    private static final List<CreativeModeTab> TABS = Stream.of("building_blocks", "colored_blocks",
            "natural_blocks", "functional_blocks", "redstone_blocks", "hotbar", "search", "tools_and_utilities",
            "combat", "food_and_drinks", "ingredients", "spawn_eggs", "op_blocks", "inventory")
            .map(CreativeModeTab::new).toList();
    /**
     * Here this is a tab; Minecraft's INVENTORY is a registry key instead.
     */
    public static final CreativeModeTab INVENTORY = TABS.get(TABS.size() - 1);

    public static List<CreativeModeTab> m_257388_() {
        return TABS;
    }
}
