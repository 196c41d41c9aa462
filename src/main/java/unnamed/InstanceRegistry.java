package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** The app's dependency registry: each get runs the factory defined for its key. */
public final class InstanceRegistry {
    private final HashMap<ClassReference, Callable<?>> factories = new HashMap<>();

    public <T> InstanceRegistry define(Class<T> type, Callable<? extends T> factory) {
        factories.put(ClassReference.of(type), factory);
        return this;
    }

    public Object get(ClassReference key) {
        Callable<?> factory = factories.get(key);
        if (factory == null) {
            throw new IllegalStateException("No definition for " + key.type.getName());
        }
        try {
            return factory.call();
        } catch (Exception e) {
            throw new IllegalStateException("Could not create " + key.type.getName(), e);
        }
    }
}
