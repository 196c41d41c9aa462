package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** Loads animation compositions from raw resources, sharing one per cache key. */
public final class LottieCompositions {
    private static final HashMap<String, JSONObject> CACHE = new HashMap<>();

    private LottieCompositions() {
    }

    /** Day and night variants of a resource get different keys. */
    public static String rawResCacheKey(Context context, int res) {
        // Only UI_MODE_NIGHT_YES counts as night, so an undefined night mode gives the day key.
        boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Example: resource 7 in night mode gives "rawRes_night_7".
        return "rawRes" + (night ? "_night_" : "_day_") + res;
    }

    /** Reads and parses the resource; with a key, the same key gives the same composition. */
    public static synchronized JSONObject fromRawRes(Context context, int res, String cacheKey) {
        // A null key parses the resource anew on every call and caches nothing.
        if (cacheKey != null && CACHE.containsKey(cacheKey)) {
            return CACHE.get(cacheKey);
        }
        try (InputStream in = context.getResources().openRawResource(res)) {
            JSONObject composition = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (cacheKey != null) {
                CACHE.put(cacheKey, composition);
            }
            return composition;
        } catch (IOException | JSONException e) {
            // IO and JSON failures both come out unchecked.
            throw new IllegalStateException("Unable to parse composition", e);
        }
    }
}
