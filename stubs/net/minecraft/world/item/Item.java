// Stand-in for Minecraft 1.20.1's Item (the host's): a name, a stack size and, for tools, a durability.
package net.minecraft.world.item;

public class Item {
    final String name;
    final int maxStackSize;
    final int maxDamage;

    public Item(String name) {
        this(name, 64, 0);
    }

    public Item(String name, int maxStackSize, int maxDamage) {
        this.name = name;
        this.maxStackSize = maxDamage > 0 ? 1 : maxStackSize;
        this.maxDamage = maxDamage;
    }

    @Override
    public String toString() {
        return name;
    }
}
