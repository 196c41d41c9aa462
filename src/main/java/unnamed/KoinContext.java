package unnamed;

/** Where the started dependency container is reached; null until the Application starts it. */
public final class KoinContext {
    /**
     * The field is volatile, so a start on one thread is seen by readers on other threads.
     */
    public static volatile KoinApplication koinApplication;

    private KoinContext() {
    }

    public static void start(InstanceRegistry registry) {
        koinApplication = new KoinApplication(new Globals(registry));
    }
}
