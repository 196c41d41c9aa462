package unnamed;

import java.util.ArrayList;

/** Counts the items in flight; the elements it still tracks must be gone when it reaches zero. */
public final class ItemCounter {
    public int count;
    public final ArrayList<Object> items = new ArrayList<>();
}
