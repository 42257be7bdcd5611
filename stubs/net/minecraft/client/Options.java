// Stand-in for Minecraft 1.20.1's Options (the host's), with the key binding the mod reads.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92094_ = new KeyMapping("key.drop", 81);
}
