package unnamed;

/** The started dependency container. */
public final class FrameSink {
    public final Globals globals;

    public FrameSink(Globals globals) {
        this.globals = globals;
    }
}
