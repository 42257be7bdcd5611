// Stand-in for Item Locks (not served by any registry): the locked slots, by Item Locks' numbering
// (main 0-26, hotbar 27-35, then the rest as the game numbers them).
package com.kirdow.itemlocks.client;

import java.util.HashSet;
import java.util.Set;

public class LockManager {
    private final Set<Integer> locked = new HashSet<>();

    public boolean isLockedSlotRaw(int index) {
        return locked.contains(index);
    }

    public void setLocked(int index, boolean lock) {
        if (lock) locked.add(index);
        else locked.remove(index);
    }
}
