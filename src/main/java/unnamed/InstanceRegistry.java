/*
 * Maps Kotlin classes to factories. define replaces any earlier factory for the same class. get
 * calls the factory anew on each request, so no instance is cached or shared.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The app's dependency registry: each get runs the factory defined for its key. */
public final class InstanceRegistry {
    private final HashMap<KClass<?>, Callable<?>> factories = new HashMap<>();

    public <T> InstanceRegistry define(Class<T> type, Callable<? extends T> factory) {
        factories.put(Reflection.getOrCreateKotlinClass(type), factory);
        return this;
    }

    public Object get(KClass<?> key) {
        Callable<?> factory = factories.get(key);
        if (factory == null) {
            throw new IllegalStateException("No definition for " + key.getQualifiedName());
        }
        try {
            return factory.call();
        } catch (Exception e) {
            throw new IllegalStateException("Could not create " + key.getQualifiedName(), e);
        }
    }
}
