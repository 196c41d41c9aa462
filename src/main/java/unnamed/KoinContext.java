package unnamed;

/** Where the started dependency container is reached; null until the Application starts it. */
public final class KoinContext {
    public static volatile FrameSink frameSink;

    private KoinContext() {
    }

    public static void start(InstanceRegistry registry) {
        frameSink = new FrameSink(new Globals(registry));
    }
}
