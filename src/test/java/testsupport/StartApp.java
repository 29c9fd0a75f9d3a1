/*
 * Runs as a single Robolectric test: it starts a StubServer, points ApiClient.SERVER at it and
 * builds the chosen activity with its extras. It then idles the main looper for a settle period
 * and writes a PNG of the window plus a text tree of the visible views under target. The settle
 * time is read from the "wait" property in milliseconds. The NATIVE graphics mode lets the decor
 * view draw into a real bitmap.
 */
package testsupport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import app.core.base.network.ApiClient;
import stubs.server.StubServer;

/**
 * The start command (README): starts the stand-in server, launches the launcher activity or the one
 * named by -Dactivity=CLASS with -Dextras=key=value,key:int=1,key:boolean=true under Robolectric,
 * and leaves target/screenshot.png and target/views.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty(ApiClient.SERVER, server.url());
        android.content.Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        // Entries are split at their first '=', so values may contain '='; an entry without '=',
        // including the empty string from an unset property, is skipped. A ":int" or ":boolean"
        // key suffix is cut off and the value is parsed, so "count:int=3" puts int 3 under
        // "count". parseInt throws on a non-number, while parseBoolean yields false for anything
        // but "true".
        for (String extra : System.getProperty("extras", "").split(",")) {
            int eq = extra.indexOf('=');
            if (eq < 0) continue;
            String key = extra.substring(0, eq);
            String value = extra.substring(eq + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":boolean")) {
                intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        // The class is loaded by the name in the intent's component, because Robolectric needs a
        // Class to build the activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // For the settle period (2000 ms by default) the looper is idled every 50 ms. waitFor with
        // an always-true condition amounts to a single idle pass that delivers replies from server
        // threads.
        long end = System.currentTimeMillis() + Long.getLong("wait", 2000);
        while (System.currentTimeMillis() < end) {
            StubServerRule.waitFor(() -> true);
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // Both sides are clamped to at least 1 because createBitmap rejects a zero size, which a
        // view that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/views.txt", "UTF-8")) {
            out.println(activity.getClass().getName());
            dump(root, "", out);
        }
        server.stop();
    }

    private static void dump(View view, String indent, PrintWriter out) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only ids with a non-zero top byte, the package byte of resource ids, are looked up by
        // name. Ids from View.generateViewId are small and have no resource entry.
        String id = view.getId() > 0 && (view.getId() >>> 24) != 0 ? safeName(view) : "";
        out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                + " [" + view.getLeft() + "," + view.getTop() + "," + view.getWidth() + "x" + view.getHeight() + "]"
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for an id
     * missing from the table; the view is then dumped without a name.
     */
    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
