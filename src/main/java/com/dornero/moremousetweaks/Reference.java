/*
 * Constants naming the mod; MOD_ID also keys the config and its change events.
 */
package com.dornero.moremousetweaks;

public class Reference {

    public static final String MOD_ID = "moremousetweaks";
    public static final String MOD_NAME = "MoreMouseTweaks";
    public static final String VERSION = "1.0";

    private Reference() {}
}
