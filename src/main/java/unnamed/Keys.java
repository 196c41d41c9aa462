package unnamed;

/** Keys of the Store. */
public final class Keys {
    public static final String FLAG = "reschedule_flag";

    private Keys() {
    }
}
