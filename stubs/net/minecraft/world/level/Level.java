// Stand-in for Minecraft 1.20.1's Level (the host's), with the member the mod calls.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;

public class Level {
    private final RegistryAccess registryAccess = new RegistryAccess() {};

    public RegistryAccess m_9598_() {
        return registryAccess;
    }
}
