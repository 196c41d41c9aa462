package unnamed;

import java.util.List;

public final class UnreachableElements {
    private UnreachableElements() {
    }

    /** The error for an element that is still tracked when it should be gone. */
    public static IllegalStateException get(List<?> list, int index) {
        // The error is returned, not thrown; an index out of range throws
        // IndexOutOfBoundsException.
        return new IllegalStateException("Element still tracked: " + list.get(index));
    }
}
