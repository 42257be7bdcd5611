// Stand-in for Minecraft 1.20.1's Font (the host's); the stand-in draws no glyphs.
package net.minecraft.client.gui;

public class Font {
}
