// Stand-in for Minecraft 1.20.1's RegistryAccess (the host's); the stand-in recipes need no registry.
package net.minecraft.core;

public interface RegistryAccess {
}
