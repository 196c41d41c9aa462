package unnamed;

import java.util.HashMap;

/** Window insets, one Bounds for each insets type bit. */
public final class WindowInsets {
    public final Impl impl = new Impl();

    public WindowInsets set(int typeBit, Bounds bounds) {
        impl.byType.put(typeBit, bounds);
        return this;
    }

    public static final class Impl {
        final HashMap<Integer, Bounds> byType = new HashMap<>();

        /** The insets of all the types in the mask, combined. */
        public Bounds insets(int typeMask) {
            Bounds result = Bounds.NONE;
            // Covers all 32 bits: after 1 << 31 the next shift gives 0. Mask 0b101 combines bits 1
            // and 4.
            for (int bit = 1; bit != 0; bit <<= 1) {
                // Types in the mask with no stored bounds are skipped; mask 0 gives Bounds.NONE.
                if ((typeMask & bit) != 0 && byType.containsKey(bit)) {
                    result = Bounds.combine(result, byType.get(bit));
                }
            }
            return result;
        }
    }
}
