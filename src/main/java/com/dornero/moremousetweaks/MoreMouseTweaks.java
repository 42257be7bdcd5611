package com.dornero.moremousetweaks;

import com.dornero.moremousetweaks.client.ClientEvents;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The mod's entry point, constructed by Forge. */
@Mod(Reference.MOD_ID)
public class MoreMouseTweaks {

    /**
     * One shared logger, named after the mod rather than this class.
     */
    public static final Logger LOG = LoggerFactory.getLogger(Reference.MOD_NAME);

    public MoreMouseTweaks() {
        // Everything the mod does is client side, so a dedicated server registers nothing.
        if (FMLEnvironment.dist.isClient()) {
            ClientEvents.init();
        }
    }
}
