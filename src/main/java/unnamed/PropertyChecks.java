package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyChecks {
    private PropertyChecks() {
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
