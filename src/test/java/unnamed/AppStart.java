/*
 * A smoke test that the launcher activity starts and renders while the app points at the
 * RangeApiStandIn. It draws the decor view into a bitmap and saves that bitmap as a PNG.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.password.monitor.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): creates the launcher activity as Android does, with the range stand-in on
 * 127.0.0.1 and the network connected, and writes the screen to target/scan-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHarness.serve(AppHarness.standIn().baseUrl(), true);
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        View screen = activity.getWindow().getDecorView();
        // The width and height come from the Config qualifiers. A decor view of size zero would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/scan-screen.png")) {
            // compress returns false when the PNG cannot be written, which fails the test. The
            // target directory must already exist, or FileOutputStream throws.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
