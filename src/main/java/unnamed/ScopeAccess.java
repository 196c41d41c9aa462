package unnamed;

public final class ScopeAccess {
    private ScopeAccess() {
    }

    /** The registry that serves this owner: the started container's. */
    public static InstanceRegistry scopeOf(Object owner) {
        // Every owner gets the same registry; owner is not read.
        return KoinContext.koinApplication.globals.registry;
    }
}
