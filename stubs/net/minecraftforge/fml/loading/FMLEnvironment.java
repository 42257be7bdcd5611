// Stand-in for Forge's FMLEnvironment (the host's): the stand-in is a game client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Always the client here; Forge sets it from how the game was launched.
     */
    public static final Dist dist = Dist.CLIENT;
}
