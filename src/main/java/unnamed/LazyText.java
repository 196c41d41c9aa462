package unnamed;

/** A text computed on first use and kept. */
public final class LazyText {
    private TextProvider provider;
    private Object value;

    public LazyText(TextProvider provider) {
        this.provider = provider;
    }

    public Object getValue() {
        if (provider != null) {
            value = provider.get();
            // Dropping the provider marks the value as computed, so a null result is also kept.
            provider = null;
        }
        return value;
    }
}
