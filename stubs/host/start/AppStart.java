// Starts the app in its host, Robolectric, the way Android starts it from the launcher, and plays
// the user's part from the command line. It does the host's part and no more: it starts the
// stand-in server and binds the Play billing stand-in, launches LoadingActivity through the
// manifest's launcher intent (or a text shared into the app), lets the main looper run, starts
// each activity the app starts and hands back its result, grants the permissions the app asks for,
// answers the speech recognizer, shows the store's purchase screen and tells the media player the sound's length.
// After each screen change and each step it saves a PNG screenshot under target/screens and
// prints the screen's visible texts. Robolectric draws no web page: a WebView is printed as the URL
// it loaded, or as "bundled page" when it was loaded from data.
//
// Steps, in order: --share TEXT (first: the app starts as the target of a shared text),
// --tap ID_OR_TEXT, --hold ID_OR_TEXT (a long press), --type ID TEXT, --say TEXT (the next
// speech-recognizer answer), --back.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import standin.PlayBillingStandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {
    // The test runs in Robolectric's sandbox, whose class loader sees other statics than main's.
    private static final String STEPS = "start.steps";

    private final Deque<Screen> stack = new ArrayDeque<>();
    private final File screens = new File("target/screens");
    private Application app;
    private String pendingSpeech;
    private int shots;
    private View lastShown;
    private String lastTexts;
    private Object answeredPermissions;
    private final PlayBillingStandIn store = new PlayBillingStandIn();
    private Object purchaseScreen;
    private Activity buyer;

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    public static void main(String[] args) {
        System.setProperty(STEPS, String.join("\u0000", args));
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandInServer.startShared();
        PlayBillingStandIn.register(app, store);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        screens.mkdirs();
        // A phone's screen is touched, not driven by keys: without touch mode the tab bar keeps
        // the key focus and takes the back key.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);

        String steps = System.getProperty(STEPS, "");
        List<String> args = steps.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(steps.split("\u0000")));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (args.size() >= 2 && args.get(0).equals("--share")) {
            launch = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, args.get(1))
                    .setClassName(app, launch.getComponent().getClassName());
            args = args.subList(2, args.size());
            System.out.println("> share \"" + launch.getStringExtra(Intent.EXTRA_TEXT) + "\" into the app");
        }
        start(launch, -1);
        settle();

        for (int i = 0; i < args.size() && !stack.isEmpty(); i++) {
            String step = args.get(i);
            switch (step) {
                case "--tap": tap(args.get(++i)); break;
                case "--hold": System.out.println("> hold " + args.get(++i)); clickable(find(args.get(i))).performLongClick(); break;
                case "--type": type(args.get(++i), args.get(++i)); break;
                case "--say": pendingSpeech = args.get(++i); System.out.println("> will say \"" + pendingSpeech + "\""); continue;
                case "--back": back(); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            int before = shots;
            settle();
            report(shots == before);
        }
    }

    private Activity top() {
        return stack.peek().activity();
    }

    private void start(Intent intent, int requestCode) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            stack.peek().controller.pause();
        }
        stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode));
    }

    /** Runs the looper and the host's part until the app has stopped moving for a while. */
    private void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 30_000;
        while (!stack.isEmpty() && System.currentTimeMillis() < deadline
                && System.currentTimeMillis() - quietSince < 2_500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // A frame of the screen: scrolling views (the tab pages) move on when drawn.
            draw(root());
            Thread.sleep(40);
            if (hostStep()) {
                quietSince = System.currentTimeMillis();
                report(false);
            }
        }
        report(false);
    }

    /** One round of the host's part; true when the screen changed. */
    private boolean hostStep() throws Exception {
        if (stack.isEmpty()) {
            return false;
        }
        // A screen under the top that closed itself (the splash, once the main screen is open).
        for (Screen screen : new ArrayList<>(stack)) {
            if (screen != stack.peek() && screen.activity().isFinishing()) {
                stack.remove(screen);
                screen.controller.stop().destroy();
            }
        }
        Activity top = top();
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Intent plain = shadowOf(app).getNextStartedActivity();
        if (started != null || plain != null) {
            Intent intent = started != null ? started.intent : plain;
            int requestCode = started != null ? started.requestCode : -1;
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                start(intent, requestCode);
                return true;
            }
            if (RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(intent.getAction())) {
                Intent answer = new Intent();
                answer.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                        pendingSpeech == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(pendingSpeech)));
                System.out.println("[host] speech recognizer answers \"" + pendingSpeech + "\"");
                shadow.receiveResult(intent, pendingSpeech == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
                pendingSpeech = null;
                return true;
            }
            System.out.println("[host] the app asked the system for: " + describe(intent));
            return false;
        }
        ShadowActivity.IntentSenderRequest purchase = shadow.getLastIntentSenderRequest();
        if (purchase != null && purchase != purchaseScreen) {
            purchaseScreen = purchase;
            buyer = top;
            System.out.println("== Play Store purchase screen (stand-in): --tap Buy or --back");
            return true;
        }
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        if (asked != null && asked != answeredPermissions) {
            answeredPermissions = asked;
            System.out.println("[host] the user allows " + String.join(", ", asked.requestedPermissions));
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            return true;
        }
        if (top.isFinishing()) {
            Screen done = stack.pop();
            done.controller.pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("[host] the app closed its last screen");
                return false;
            }
            if (done.requestCode >= 0) {
                shadowOf(top()).receiveResult(done.intent, shadowOf(done.activity()).getResultCode(),
                        shadowOf(done.activity()).getResultIntent());
            }
            stack.peek().controller.resume();
            return true;
        }
        return root() != lastShown;
    }

    private static String describe(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
                + (inner != null ? " {" + describe(inner) + "}" : "")
                + (intent.getStringExtra(Intent.EXTRA_TEXT) != null ? " text=\"" + intent.getStringExtra(Intent.EXTRA_TEXT) + "\"" : "");
    }

    /** The window on top: a popup, a dialog or the top activity's. */
    private View root() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).isShown()) {
                return windows.get(i);
            }
        }
        return top().getWindow().getDecorView();
    }

    private View find(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        View root = root();
        View view = id != 0 ? root.findViewById(id) : null;
        if (view == null) {
            view = findByText(root, name);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view \"" + name + "\" on this screen");
        }
        return view;
    }

    private static View findByText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tap(String name) {
        System.out.println("> tap " + name);
        if (buyer != null && name.equals("Buy")) {
            store.finishPurchase(buyer);
            buyer = null;
            return;
        }
        clickable(find(name)).performClick();
    }

    private static View clickable(View view) {
        while (!view.isClickable() && !view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    private void back() {
        System.out.println("> back");
        if (buyer != null) {
            store.cancelPurchase(buyer);
            buyer = null;
            return;
        }
        root().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void type(String name, String text) {
        System.out.println("> type \"" + text + "\" into " + name);
        ((EditText) find(name)).setText(text);
    }

    private static Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Shows the screen when it, or what it says, changed since the last report (or always). */
    private void report(boolean always) throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        View root = root();
        StringBuilder texts = new StringBuilder();
        print(root, texts);
        if (!always && root == lastShown && texts.toString().equals(lastTexts)) {
            return;
        }
        lastShown = root;
        lastTexts = texts.toString();
        String name = top().getClass().getSimpleName() + (root != top().getWindow().getDecorView() ? "-window" : "");
        File png = new File(screens, String.format("%02d-%s.png", ++shots, name));
        Bitmap bitmap = draw(root);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + "  (screenshot " + png.getPath() + ")");
        System.out.print(texts);
    }

    private void print(View view, StringBuilder out) {
        // Robolectric lays a WebView out at 0x0: it is printed whenever it is shown.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()) && !(view instanceof WebView)) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? app.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("   ").append(id != null ? "[" + id + "] " : "")
                        .append(text.getText().length() > 0 ? "" : "(hint) ").append(shown).append('\n');
            }
        } else if (view instanceof WebView) {
            String url = ((WebView) view).getUrl();
            out.append("   ").append(id != null ? "[" + id + "] " : "").append("(web page, not drawn) ")
                    .append(url == null || url.equals(shadowOf((WebView) view).getLastLoadedUrl()) ? url : "bundled page").append('\n');
        } else if (id != null && view.isClickable()) {
            out.append("   [").append(id).append("] (button)\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }
}
