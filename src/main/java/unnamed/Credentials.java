package unnamed;

/** A password's SHA-1 hash split into the range prefix and the suffix that the range lists. */
public final class Credentials {
    public final String prefix;
    public final String suffix;

    public Credentials(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
