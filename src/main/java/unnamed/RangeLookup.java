package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Looks a password up in the breach list's range API; only the hash's first five characters are sent. */
public final class RangeLookup {
    public static final String SETTINGS = "settings";
    /** The setting that holds the range API's base URL. */
    public static final String BASE_URL = "range_api_base_url";
    public static final String DEFAULT_BASE_URL = "https://api.pwnedpasswords.com";

    private RangeLookup() {
    }

    /** How often the password appears in the breach list: the count of its suffix's line, else 0. */
    public static int count(Context context, String password) throws IOException {
        // Only the prefix goes into the URL; the suffix is matched here against each returned
        // line.
        Credentials credentials = (Credentials) new MultiTaskContinuation(password, null, 0).invoke(null, null);
        // Read on every call, so a changed setting applies at once; the base must not end in a
        // slash, as "/range/" is appended.
        String base = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(BASE_URL, DEFAULT_BASE_URL);
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/range/" + credentials.prefix).openConnection();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int colon = line.indexOf(':');
                // colon > 0 skips lines with no colon or an empty suffix; case is ignored in the
                // match.
                if (colon > 0 && line.substring(0, colon).equalsIgnoreCase(credentials.suffix)) {
                    // A count that is not a number throws NumberFormatException, which is not an
                    // IOException.
                    return Integer.parseInt(line.substring(colon + 1).trim());
                }
            }
            return 0;
        } finally {
            // Also runs after the early return on a match.
            connection.disconnect();
        }
    }
}
