// Stand-in for Item Locks (not served by any registry): its component registry, one instance a class.
package com.kirdow.itemlocks.proxy;

import java.util.HashMap;
import java.util.Map;

public class Components {
    private static final Map<Class<?>, Object> COMPONENTS = new HashMap<>();

    public static <T> T getComponent(Class<T> type) {
        return type.cast(COMPONENTS.computeIfAbsent(type, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
