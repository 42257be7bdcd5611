/*
 * Empty stacks never match; stacks passing both library equality checks always match; otherwise,
 * only stacks of the same item type match, and then only when type matching is on for all items or
 * for stacks that pass the damageable check.
 */
package com.dornero.moremousetweaks;

import net.minecraft.item.ItemStack;

/** Decides whether two stacks belong to the same group for matching slots. */
public final class ItemMatcher {

    private ItemMatcher() {}

    public static boolean matches(ItemStack first, ItemStack second) {
        if (first.func_190926_b() || second.func_190926_b()) {
            return false;
        }
        if (ItemStack.func_179545_c(first, second) && ItemStack.func_77970_a(first, second)) {
            return true;
        }
        if (first.func_77973_b() != second.func_77973_b()) {
            return false;
        }
        // Only the first stack is tested, which is enough because both share the same item here.
        return MMTConfig.alwaysMatchByType
                || (MMTConfig.matchDamageableByType && first.func_77984_f());
    }
}
