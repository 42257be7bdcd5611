// Stand-in for Minecraft 1.20.1's Recipe (the host's), with the members the mod calls.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C extends Container> {
    List<Ingredient> m_7527_();

    ItemStack m_8043_(RegistryAccess registryAccess);
}
