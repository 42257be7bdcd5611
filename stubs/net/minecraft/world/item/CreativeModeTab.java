// Stand-in for Minecraft 1.20.1's CreativeModeTab (the host's).
package net.minecraft.world.item;

public class CreativeModeTab {
    private final String name;

    public CreativeModeTab(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
