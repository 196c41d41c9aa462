package unnamed;

/** A class used as a registry key. */
public final class ClassReference {
    public final Class<?> type;

    private ClassReference(Class<?> type) {
        this.type = type;
    }

    public static ClassReference of(Class<?> type) {
        return new ClassReference(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassReference && ((ClassReference) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
