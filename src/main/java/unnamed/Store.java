package unnamed;

import java.util.HashMap;
import java.util.function.Supplier;

/** Preference values, each read through its supplier. */
public final class Store {
    /**
     * A missing key gives null from get; HashMap is not synchronized.
     */
    public final HashMap<Object, Supplier<Object>> values = new HashMap<>();
}
