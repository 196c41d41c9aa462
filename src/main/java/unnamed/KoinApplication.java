package unnamed;

/** The started dependency container. */
public final class KoinApplication {
    public final Globals globals;

    public KoinApplication(Globals globals) {
        this.globals = globals;
    }
}
