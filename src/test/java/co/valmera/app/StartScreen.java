/*
 * Works as a runnable entry point: a single test that renders up to two screens with Robolectric's
 * native graphics, in a 411x731 dp xxhdpi configuration. Without the screen.activity property it
 * starts the package's launch intent, then the activity that launcher started. For each screen it
 * prints every visible, non-empty text and saves a PNG of the decor view. With the property set it
 * shows only the named activity. The backend and chat servers come from ChatTestBase, so each
 * screen loads what they answer.
 */
package co.valmera.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the launcher (or -Dscreen.activity=fully.qualified.Name)
 * against the backend and chat server stand-ins, prints what each screen shows and writes
 * target/screenshots/&lt;Screen&gt;.png, then follows the screen the launcher opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartScreen extends ChatTestBase {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("screen.activity", "");
        // Without the property, the launcher path is taken; otherwise the named class is started
        // directly.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        // Stops after two screens, or as soon as no next intent is left; a named activity is shown
        // once, because intent becomes null after it.
        for (int screen = 0; screen < 2 && intent != null; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            save(type.getSimpleName(), activity.getWindow().getDecorView());
            // next pops what the screen started during setup, such as the launcher's redirect to
            // the next screen.
            intent = name.isEmpty() ? next(activity) : null;
        }
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first, in child order, so texts print in view-tree order, not in their order on
        // screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(String name, View view) throws Exception {
        // Sized to the laid-out decor view; createBitmap throws when the width or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // Relative path, so files land under the working directory of the test run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file);
    }
}
