package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The passwords of the scan of many, each with its breach count once scanned. */
public final class PasswordStore {
    /**
     * The field is volatile, so readers on other threads see a list once it is replaced.
     */
    private static volatile List<Entry> passwords = new ArrayList<>();

    private PasswordStore() {
    }

    public static List<Entry> getPasswords() {
        return passwords;
    }

    public static void setPasswords(List<String> list) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (String password : list) {
            entries.add(new Entry(password));
        }
        // The new list is swapped in whole. A scan still holding the old list keeps writing its
        // counts there.
        passwords = entries;
    }

    public static final class Entry {
        public final String password;
        /** -1 until scanned. */
        public int count = -1;

        public Entry(String password) {
            this.password = password;
        }
    }
}
