// Stand-in for Item Locks (not served by any registry): whether its bypass key is held.
package com.kirdow.itemlocks.client.input;

public class KeyBindings {
    private static boolean bypass;

    public static boolean isBypass() {
        return bypass;
    }

    public static void setBypass(boolean held) {
        bypass = held;
    }
}
