// Stand-in for Forge's ModLoadingContext (the host's): keeps the extension points a mod registers.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    /**
     * One shared context here; Forge keeps one per loading thread.
     */
    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<? extends T> extension) {
        extensionPoints.put(point, extension);
    }

    public <T> Optional<T> getExtensionPoint(Class<T> point) {
        return Optional.ofNullable(extensionPoints.get(point)).map(extension -> point.cast(extension.get()));
    }
}
