/*
 * Walks the app screen by screen, keeping a stack of activity controllers whose top is the current
 * screen. On each round the top activity gets 100 ms of looper time. If it is still open, it is
 * settled, printed, saved as an image and acted on. After one more settle, an activity it started
 * is pushed onto the stack. If it finished instead, it is popped and its result is delivered to
 * the activity beneath, which becomes current again. A screen that neither starts another nor
 * finishes ends the walk.
 */
package com.android.papershiftstempeluhr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.papershiftstempeluhr.standin.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command (README): the company-server stand-in on the loopback address, the app's
 * server-URL setting pointed at it, then the launcher activity of the manifest under Robolectric.
 * Each screen reached is printed with its visible texts and saved as target/screens/NN_Name.png.
 * The walkthrough's login button is tapped; with -Dstart.email and -Dstart.password the login form is
 * filled in and sent, and the first location of the list is chosen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Caps the screens that are shown; `shown` grows only when a screen is printed, so a finishing
     * activity that is skipped uses no count.
     */
    private static final int MAX_SCREENS = 8;
    /**
     * Both are null unless passed as system properties; only `email` is checked before the login
     * and location steps act, and the password is typed as given.
     */
    private final String email = System.getProperty("start.email");
    private final String password = System.getProperty("start.password");

    @Test
    public void start() throws IOException {
        // `Integer.getInteger` falls back to 8080 when the property is absent or not a number, so
        // the run has a fixed port unless told otherwise.
        StandInServer server = new StandInServer(Integer.getInteger("start.port", 8080), Paths.get(StandInServer.DEFAULT_SEED));
        server.start();
        // The server is stopped in `finally`, so a screen that throws does not leave the port
        // bound.
        try {
            // The URL is saved before the first activity is built, so the setting is already in
            // place during that activity's setup.
            AppTestSupport.prefs().savePapershiftUrl("http://localhost:" + server.getPort() + "/");
            // The package manager gives the manifest's launcher intent; its component names the
            // class that `launch` loads by name.
            Intent launcher = AppTestSupport.app().getPackageManager().getLaunchIntentForPackage(AppTestSupport.app().getPackageName());
            run(launcher);
        } finally {
            server.stop();
        }
    }

    private void run(Intent launcher) throws IOException {
        // Activities beneath the top are the ones that started the activity above them and wait
        // for its result.
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(launch(launcher));
        for (int shown = 1; shown <= MAX_SCREENS && !screens.isEmpty(); ) {
            Activity activity = screens.peek().get();
            // Idling before the check lets a screen that finishes itself at once be seen as
            // finishing, so it is not shown.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (!activity.isFinishing()) {
                settleUnlessTimed(activity);
                show(shown++, activity);
                act(activity);
            }
            // Settling after the action lets a click's started activity or `finish()` be recorded
            // before the checks below.
            settle();
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null) {
                screens.push(launch(next.intent));
            } else if (activity.isFinishing()) {
                screens.pop();
                if (!screens.isEmpty()) {
                    shadowOf(screens.peek().get()).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
            } else {
                // No new activity and no finish means the walk has reached a resting screen, so it
                // stops here.
                return;
            }
        }
    }

    /**
     * `Class.forName` yields `Class<?>`, so the cast to an activity type is unchecked.
     */
    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> launch(Intent intent) {
        try {
            // The intent must name its component; the class is loaded from that name.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // `setup()` takes the activity through create, start and resume, up to a visible
            // window, before it is returned.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A screen that moves on by itself after a delay (the splash) is shown at once; others when their data is in. */
    private void settleUnlessTimed(Activity activity) {
        // The splash is matched by simple name and shown before its delay runs out. Settling first
        // would let it finish, and the `isFinishing` check would then skip it.
        if (!activity.getClass().getSimpleName().equals("SplashScreenActivity")) {
            settle();
        }
    }

    /** Lets timers, the server's answers and the background work of the screen come in. */
    private void settle() {
        // The wait is a fixed three seconds of wall-clock time and not a condition, so a slow
        // answer can arrive after it.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            // Each round advances the paused looper's clock by 200 ms and runs the tasks that fall
            // due; the 50 ms sleep gives real threads and the server time to answer.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and settling ends early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void act(Activity activity) {
        String name = activity.getClass().getSimpleName();
        if (name.equals("WalkThroughActivity")) {
            // Only the walkthrough step runs without credentials; the login and location steps
            // below need `email`.
            click(activity, R.id.btn_walkthrough_login);
        } else if (name.equals("LoginActivity") && email != null) {
            ((EditText) activity.findViewById(R.id.login_fragment_email_edt)).setText(email);
            ((EditText) activity.findViewById(R.id.login_fragment_password_edt)).setText(password);
            click(activity, R.id.login_fragment_login_button);
        } else if (name.equals("LocationSelectionActivity") && email != null) {
            RecyclerView list = activity.findViewById(R.id.location_selection_fragment_recyclerView);
            // `getChildCount` counts only rows that are laid out, so an empty or not yet filled
            // list gets no click.
            if (list != null && list.getChildCount() > 0) {
                list.getChildAt(0).performClick();
            }
        }
    }

    private static void click(Activity activity, int id) {
        // Nothing is clicked when the id is not in this layout.
        View view = activity.findViewById(id);
        if (view != null) {
            view.performClick();
        }
    }

    private void show(int number, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + number + ": " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // `createBitmap` rejects a zero width or height, so a view that is not laid out still gets
        // a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // `%02d` pads the number, e.g. 3 with a `LoginActivity` screen gives
        // `03_LoginActivity.png`, so the files sort in display order.
        File png = new File(dir, String.format("%02d_%s.png", number, activity.getClass().getSimpleName()));
        // try-with-resources closes the file even if compressing fails.
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [screenshot " + png.getPath() + "]");
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or fully off-screen view ends the recursion, so none of its children are
        // collected either.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                // Text is trimmed and its newlines become spaces, so each text prints on a single
                // line; blank texts were skipped above.
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
