package unnamed;

/** The caller's channel. */
public interface Channel {
    boolean isEmpty();

    Object receive(int i);
}
