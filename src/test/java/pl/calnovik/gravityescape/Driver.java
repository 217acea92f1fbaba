/*
 * Wraps a Robolectric ActivityController for AndroidLauncher and offers one method per user
 * action: taps through the scene2d input processor, touches and keys through the Android window,
 * dialog buttons, activity results and web page events. Every action ends with report, which
 * compares the screen, latest dialog, toast count, started intents, log position and finishing
 * flag with what it last saw and prints only the changes. until relies on this, because screen is
 * only updated there. Game internals are read by reflection through field, and command maps one
 * script line onto these methods; start must run first and stop last.
 */
package pl.calnovik.gravityescape;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.PerformanceCounter;
import com.google.android.gms.ads.InterstitialAd;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import pl.calnovik.gravityescape.engine.Services;
import pl.calnovik.gravityescape.entities.Level;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs AndroidLauncher under Robolectric as a person would use it, and prints what came of each step:
 * screen changes, toasts, dialogs, started activities and the game's log. Used by Launch and the job tests.
 */
public class Driver {
    /**
     * Set by start; every other method assumes start has already run.
     */
    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    /**
     * Simple class name of the game's current screen as last seen by report; empty before the
     * first screen.
     */
    public String screen = "";
    public Intent lastStarted;
    /**
     * Compared by identity, so each new dialog is printed only once.
     */
    private Object lastDialog;
    /**
     * Counts of the toasts and log entries already printed, so report prints only newer ones.
     */
    private int toasts, logs;
    private boolean finished;
    /**
     * Text of every toast report has seen, in order; when several toasts appear within one step,
     * only the newest text is kept.
     */
    public final List<String> toastTexts = new ArrayList<>();

    public static void say(String line) {
        System.out.println("[launch] " + line);
    }

    /** Builds, creates, starts and resumes AndroidLauncher; country is what the phone's network reports. */
    public Driver start(String country) {
        TelephonyManager manager = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Set before the activity is built, so the game already sees this country when it is
        // created.
        shadowOf(manager).setNetworkCountryIso(country);
        controller = Robolectric.buildActivity(AndroidLauncher.class);
        activity = controller.get();
        say("start AndroidLauncher (country " + country + ")");
        // visible() also attaches the window, so events dispatched to its decor view reach the
        // content.
        controller.create().start().resume().visible();
        report();
        return this;
    }

    /** Destroys the activity and starts a new one, as a restart of the app. */
    public Driver restart(String country) {
        say("restart");
        stop();
        // Cleared so that the first report after the restart prints the new screen even if its
        // name is unchanged. The dialog, toast and log positions carry over, because they index
        // static shadow state.
        screen = "";
        return start(country);
    }

    /** Pauses, stops and destroys the activity, so the game disposes its services. */
    public void stop() {
        controller.pause().stop().destroy();
        // Runs the tasks the teardown posted, so disposal finishes before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each frame advances the main looper's clock by 16 ms and runs whatever falls due, so
            // 60 frames are about 0.96 s of game time.
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            report();
        }
    }

    /** Runs frames until the current screen's class is named name, at most max frames. */
    public boolean until(String name, int max) {
        // Returns true at once when already on that screen; the screen name only changes inside
        // report, which frames calls.
        for (int i = 0; i < max && !name.equals(screen); i++)
            frames(1);
        return name.equals(screen);
    }

    public Object currentScreen() {
        // Null before the libGDX application exists.
        if (Gdx.app == null)
            return null;
        // Reads the private screen field of the application listener.
        return field(Gdx.app.getApplicationListener(), "screen");
    }

    /** The scene2d stages that receive input now. */
    public List<Stage> stages() {
        List<Stage> stages = new ArrayList<>();
        // Null, and any processor that is neither a Stage nor an InputMultiplexer, adds nothing.
        collect(Gdx.input == null ? null : Gdx.input.getInputProcessor(), stages);
        return stages;
    }

    private void collect(Object processor, List<Stage> stages) {
        if (processor instanceof Stage) {
            stages.add((Stage) processor);
        } else if (processor instanceof InputMultiplexer) {
            // Walks nested multiplexers depth-first, so stages come in the order they receive
            // input.
            for (Object each : (List<?>) field(processor, "processors"))
                collect(each, stages);
        }
    }

    /** Visible actors whose text is name or that carry a listener of class name, topmost last. */
    public List<Actor> find(String name) {
        List<Actor> found = new ArrayList<>();
        for (Stage stage : stages())
            walk(stage.getRoot(), name, found);
        return found;
    }

    private void walk(Actor actor, String name, List<Actor> found) {
        // An invisible actor hides its whole subtree, so nothing under it is found.
        if (!actor.isVisible())
            return;
        // A text match adds the actor; only otherwise are its listeners checked, and the break
        // keeps the actor from being added twice.
        if (name.equals(text(actor)))
            found.add(actor);
        else
            for (Object listener : actor.getListeners())
                if (listener.getClass().getSimpleName().equals(name)) {
                    found.add(actor);
                    break;
                }
        // Iterates over a copy of the children, so a change to the group during the walk cannot
        // disturb the loop.
        if (actor instanceof Group)
            for (Actor child : new ArrayList<>(((Group) actor).getChildren()))
                walk(child, name, found);
    }

    static String text(Actor actor) {
        if (actor instanceof Label)
            return ((Label) actor).getText().toString();
        if (actor instanceof TextButton)
            return String.valueOf(((TextButton) actor).getText());
        // Other actors have no text, and name.equals(null) is false, so they match only by
        // listener.
        return null;
    }

    /** Lists the visible texts and listener classes on the stages. */
    public List<String> actors() {
        List<String> names = new ArrayList<>();
        for (Stage stage : stages())
            list(stage.getRoot(), names);
        return names;
    }

    private void list(Actor actor, List<String> names) {
        if (!actor.isVisible())
            return;
        String text = text(actor);
        // Empty texts are skipped, and each name is listed only once.
        if (text != null && !text.isEmpty() && !names.contains(text))
            names.add(text);
        for (Object listener : actor.getListeners()) {
            String name = listener.getClass().getSimpleName();
            // Anonymous listener classes have an empty simple name, so they are left out.
            if (!name.isEmpty() && !names.contains(name))
                names.add(name);
        }
        if (actor instanceof Group)
            for (Actor child : ((Group) actor).getChildren())
                list(child, names);
    }

    /** A tap through the stage's event system at the centre of the named actor. */
    public boolean tap(String name) {
        List<Actor> found = find(name);
        if (found.isEmpty()) {
            say("tap " + name + ": not found; visible: " + actors());
            return false;
        }
        // Takes the last match, which is the topmost.
        Actor actor = found.get(found.size() - 1);
        Stage stage = actor.getStage();
        // The centre in local coordinates goes to stage coordinates, then to screen pixels with y
        // pointing down.
        Vector2 point = stage.stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        say("tap " + name + " at " + (int) point.x + "," + (int) point.y);
        // Goes straight to the libGDX input processor with pointer 0 and button 0, bypassing
        // Android's view dispatch, unlike touch and motion.
        Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
        Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
        report();
        return true;
    }

    /** Down and up at screen pixels, through the content view. */
    public void touch(float x, float y) {
        say("touch " + (int) x + "," + (int) y);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down at the same point, so the pair reads as a tap.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(down);
        activity.getWindow().getDecorView().dispatchTouchEvent(up);
        report();
    }

    public void key(int code) {
        say("key " + code);
        // Down then up with the same code, so the key acts as a single press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        report();
    }

    public void dialog(String which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Any word other than positive or negative selects the neutral button.
        int button = which.equals("positive") ? DialogInterface.BUTTON_POSITIVE
                : which.equals("negative") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
        say("dialog " + which);
        dialog.getButton(button).performClick();
        // Runs the tasks the click posted before reporting.
        ShadowLooper.idleMainLooper();
        report();
    }

    /** Returns a result to the activity that was last started for one. */
    public void result(int code) {
        say("result " + code + " for " + lastStarted);
        // The reply carries an empty data intent.
        shadowOf(activity).receiveResult(lastStarted, code, new Intent());
        report();
    }

    /** Prints what changed since the last report. */
    public void report() {
        Object current = currentScreen();
        String name = current == null ? "" : current.getClass().getSimpleName();
        if (!name.equals(screen)) {
            screen = name;
            say("screen: " + name);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only a dialog not seen before is printed, with its title and message.
        if (dialog != null && dialog != lastDialog) {
            lastDialog = dialog;
            ShadowAlertDialog shadow = shadowOf(dialog);
            say("dialog: " + shadow.getTitle() + " / " + shadow.getMessage());
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            String text = ShadowToast.getTextOfLatestToast();
            toastTexts.add(text);
            say("toast: " + text);
        }
        // Drains every intent started since the last report, so lastStarted ends as the newest
        // one.
        for (Intent started; (started = next()) != null; ) {
            lastStarted = started;
            say("started activity: " + started);
        }
        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        for (; logs < items.size(); logs++) {
            ShadowLog.LogItem item = items.get(logs);
            // Entries below DEBUG priority are counted but not printed.
            if (item.type >= android.util.Log.DEBUG)
                say("log " + item.tag + ": " + item.msg);
        }
        // The finished flag limits this message to one print per Driver.
        if (!finished && activity != null && activity.isFinishing()) {
            finished = true;
            say("activity finished");
        }
    }

    private Intent next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Activities started through the application context are recorded on the application, so
        // both places are drained, the activity first.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs one script command; returns false for an unknown one. */
    public boolean command(String line) {
        // Splits a line into the command word and the rest. For example, "touch 640 360" calls
        // touch(640, 360), and "progress 0 1 0.8 2 3" calls progress(0, 1, 0.8f, 2, 3).
        String[] words = line.trim().split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "frames": frames(Integer.parseInt(arg)); return true;
            case "until": say("until " + arg + ": " + until(arg, 2000)); return true;
            case "tap": tap(arg); return true;
            case "touch": {
                String[] xy = arg.split("\\s+");
                touch(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                return true;
            }
            case "key": key(Integer.parseInt(arg)); return true;
            case "dialog": dialog(arg); return true;
            case "result": result(Integer.parseInt(arg)); return true;
            case "actors": say("visible: " + actors()); return true;
            // Restarts with the country from the launch.country system property, or "us" when it
            // is unset.
            case "restart": restart(System.getProperty("launch.country", "us")); return true;
            case "balls": say("balls: " + balls()); return true;
            case "options": say("options: " + options()); return true;
            case "levels": say("levels: " + levels()); return true;
            case "progress": {
                String[] v = arg.split("\\s+");
                progress(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Float.parseFloat(v[2]), Integer.parseInt(v[3]),
                        Integer.parseInt(v[4]));
                return true;
            }
            case "where": say("where " + arg + ": " + whereText(arg)); return true;
            case "drag": {
                String[] xy = arg.split("\\s+");
                drag(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), Float.parseFloat(xy[2]), Float.parseFloat(xy[3]));
                return true;
            }
            case "debug": say("debug: " + debugState()); return true;
            case "level": say("level: " + levelState()); return true;
            case "press": keyAction(KeyEvent.ACTION_DOWN, Integer.parseInt(arg)); return true;
            case "release": keyAction(KeyEvent.ACTION_UP, Integer.parseInt(arg)); return true;
            // Prints the named file from libGDX local storage, or "missing".
            case "local": say("local " + arg + ": " + (Gdx.files.local(arg).exists() ? Gdx.files.local(arg).readString() : "missing")); return true;
            case "ads": ads(); return true;
            case "web": web(arg); return true;
            case "complete": complete(Integer.parseInt(arg)); return true;
            case "music": say("music: " + music()); return true;
            case "played": say("played: " + played()); return true;
            case "down": case "move": case "up": {
                String[] xy = arg.split("\\s+");
                motion(words[0], Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                return true;
            }
            case "sounds": say("sounds: " + sounds()); return true;
            case "hold": {
                String[] xyn = arg.split("\\s+");
                hold(Float.parseFloat(xyn[0]), Float.parseFloat(xyn[1]), Integer.parseInt(xyn[2]));
                return true;
            }
            // Blank lines and lines starting with # count as handled; any other unknown word
            // returns false. Malformed numbers throw NumberFormatException.
            default: return line.trim().isEmpty() || line.trim().startsWith("#");
        }
    }

    /** Marks every level of the chapter played (progress 1), saved through the game's own save code. */
    public void complete(int chapter) {
        say("complete chapter " + chapter);
        pl.calnovik.gravityescape.persistence.SaveData data =
                pl.calnovik.gravityescape.engine.Services.getGameServices().getGameWorld().getSaveData();
        // The writes go through SaveData, and nothing is stored until save() runs after the loop.
        for (int level = 0; level < data.getChapters().get(chapter).getLevelCount(); level++)
            data.setProgress(chapter, level, 1);
        data.save();
    }

    /** A field of owner's class or of one of its superclasses, read by reflection. */
    public static Object field(Object owner, String name) {
        // Searches from the object's own class up to Object, so a subclass field hides a field of
        // the same name higher up.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // Not declared at this level, so the search moves on to the superclass.
                continue;
            } catch (ReflectiveOperationException e) {
                // Any other reflection failure, such as denied access, is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("no field " + name + " in " + owner.getClass());
    }

    /** The MusicManager's current track: "path playing|stopped volume", or "none". */
    public String music() {
        Music player = (Music)
                field(pl.calnovik.gravityescape.engine.Services.getMusic(), "player");
        // A null player gives "none", with no title.
        return player == null ? "none" : player + (player.isPlaying() ? " playing " : " stopped ") + player.getVolume() + ", title " + title();
    }

    /** The track title the level shows: "text alpha". */
    public String title() {
        Object box = field(pl.calnovik.gravityescape.engine.Services.getMusic(), "listener");
        // No listener means no title box, which prints as "none".
        if (box == null)
            return "none";
        Label label = (Label) field(box, "label");
        // The alpha comes from the label style's font colour.
        return "\"" + label.getText() + "\" " + label.getStyle().fontColor.a;
    }

    /** The sounds the SoundManager has started and not stopped: "path volume" each. */
    public List<String> sounds() {
        List<String> playing = new ArrayList<>();
        java.util.Map<?, ?> loaded = (java.util.Map<?, ?>)
                field(pl.calnovik.gravityescape.engine.Services.getSounds(), "loadedSounds");
        // One entry per playing instance, so a sound playing twice at once appears twice.
        for (Object sound : loaded.values())
            for (Sound.Instance each : ((Sound) sound).getPlaying().values())
                playing.add(sound + " " + each.volume);
        return playing;
    }

    /** One touch down, move or up at screen pixels through the content view, for drags held over frames. */
    public void motion(String kind, float x, float y) {
        say(kind + " " + (int) x + "," + (int) y);
        // Anything other than down or move is sent as up. A down is not released here, so the
        // caller must send the up.
        int action = kind.equals("down") ? MotionEvent.ACTION_DOWN
                : kind.equals("move") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        report();
    }

    /** The level played now: "chapter-level, N balls, N exits, N gravity points", "cutscene" or "none". */
    public String played() {
        Object world = pl.calnovik.gravityescape.engine.Services.getGameServices().getGameWorld();
        // A running cutscene takes precedence over any level.
        if (field(world, "cutscene") != null)
            return "cutscene";
        pl.calnovik.gravityescape.entities.Level level = (pl.calnovik.gravityescape.entities.Level) field(world, "level");
        // Example: "0-1, 1 balls, 1 exits, 1 gravity points".
        return level == null ? "none" : level.getWorld() + "-" + level.getLevel() + ", " + level.getBalls().size()
                + " balls, " + level.getExits().size() + " exits, " + level.getAttractors().size() + " gravity points";
    }

    /** Prints the banner (attached, height, the height the HUD keeps) and how many interstitials were shown. */
    public void ads() {
        pl.calnovik.gravityescape.host.ads.AdController ads =
                (pl.calnovik.gravityescape.host.ads.AdController) pl.calnovik.gravityescape.engine.Services.getAds().getAdController();
        android.view.View banner = ads.getAdView();
        // The banner counts as shown only while it is attached to a parent view.
        say("ads: banner " + (banner != null && banner.getParent() != null ? "shown, height " + banner.getHeight() : "hidden")
                + ", kept for the HUD " + ads.getBannerBottom() + ", interstitials shown " + InterstitialAd.shownCount);
    }

    /** The in-app web page activity opened by "web open", its pages in creation order. */
    public android.app.Activity web;

    public List<android.webkit.WebView> webViews() {
        List<android.webkit.WebView> views = new ArrayList<>();
        collectWebViews(web.getWindow().getDecorView(), views);
        return views;
    }

    private void collectWebViews(android.view.View view, List<android.webkit.WebView> views) {
        // Depth-first in child order, so the last view found is the topmost page; a WebView's own
        // children are not searched.
        if (view instanceof android.webkit.WebView)
            views.add((android.webkit.WebView) view);
        else if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                collectWebViews(((android.view.ViewGroup) view).getChildAt(i), views);
    }

    /**
     * The web page activity: open (Android starts the activity the game last started), page (the
     * topmost page loads: started, then finished), link URL (a link tapped on it), popup URL
     * (its script opens a window), close (its script closes its window), back (the back key).
     */
    @SuppressWarnings("unchecked")
    public void web(String arg) {
        String[] words = arg.split("\\s+", 2);
        // Before "open" there is no activity, so the page list is empty and top is null; every
        // subcommand but "open" needs a page.
        List<android.webkit.WebView> views = web == null ? new ArrayList<>() : webViews();
        android.webkit.WebView top = views.isEmpty() ? null : views.get(views.size() - 1);
        say("web " + arg);
        switch (words[0]) {
            case "open":
                try {
                    // Builds the activity class named in the last started intent, with that
                    // intent, and setup() takes it through its creation lifecycle until it is
                    // visible.
                    web = Robolectric.buildActivity((Class<? extends android.app.Activity>)
                            Class.forName(lastStarted.getComponent().getClassName()), lastStarted).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case "page":
                // Simulates a load of the URL last given to the top view: started, then finished,
                // printing the progress view's state after each step.
                shadowOf(top).getWebViewClient().onPageStarted(top, shadowOf(top).getLastLoadedUrl(), null);
                say("page started, progress " + progress(top));
                shadowOf(top).getWebViewClient().onPageFinished(top, shadowOf(top).getLastLoadedUrl());
                say("page finished, progress " + progress(top));
                break;
            case "link": shadowOf(top).getWebViewClient().shouldOverrideUrlLoading(top, words[1]); break;
            case "popup": {
                android.webkit.WebView.WebViewTransport transport = top.new WebViewTransport();
                android.os.Message message = android.os.Message.obtain(
                        new android.os.Handler(Looper.getMainLooper()), 0, transport);
                // The looper runs only when the chrome client accepts the window, which lets the
                // client's message deliver the new view; that view then loads the URL.
                if (shadowOf(top).getWebChromeClient().onCreateWindow(top, false, true, message)) {
                    ShadowLooper.idleMainLooper();
                    transport.getWebView().loadUrl(words[1]);
                }
                break;
            }
            case "close": shadowOf(top).getWebChromeClient().onCloseWindow(top); break;
            case "back": web.onBackPressed(); break;
        }
        // Runs the posted work, then prints the last loaded URL of every page in view-tree order,
        // and whether the activity has finished.
        ShadowLooper.idleMainLooper();
        List<String> pages = new ArrayList<>();
        for (android.webkit.WebView view : webViews())
            pages.add(String.valueOf(shadowOf(view).getLastLoadedUrl()));
        say("web pages: " + pages + (web.isFinishing() ? ", activity finished" : ""));
    }

    private static String progress(android.webkit.WebView view) {
        // Shown only when the WebView's tag is a View that is currently VISIBLE; any other tag, or
        // none, reads as hidden.
        return view.getTag() instanceof android.view.View
                && ((android.view.View) view.getTag()).getVisibility() == android.view.View.VISIBLE ? "shown" : "hidden";
    }

    /** A key held down (ACTION_DOWN) or let go (ACTION_UP), for keys that act while held. */
    public void keyAction(int action, int code) {
        say((action == KeyEvent.ACTION_DOWN ? "press " : "release ") + code);
        // Sends just one event, so a press needs a matching release.
        activity.dispatchKeyEvent(new KeyEvent(action, code));
        report();
    }

    /** The debug switches and what follows them: stage debug lines, overlay, profiler timers, FPS. */
    public String debugState() {
        StringBuilder state = new StringBuilder("debugEnabled=" + GameSettings.debugEnabled + " stages=");
        // One character per input stage: D when its root draws debug lines, - when it does not.
        for (Stage stage : stages())
            state.append(stage.getRoot().getDebug() ? "D" : "-");
        Object overlay = Services.getDebugOverlay();
        // The overlay's state is read from its private enabled and font fields; font=true only
        // means the font object exists.
        return state.append(" debug=").append(GameSettings.debug).append(" debugDraw=").append(GameSettings.debugDraw)
                .append(" overlay=").append(field(overlay, "enabled")).append(" font=").append(field(overlay, "font") != null)
                .append(" render=").append(Services.getProfiler().getTimerSummary("render"))
                .append(" (").append(timerUpdates("render")).append(" updates) fps=").append(Services.getFps().getFps())
                .toString();
    }

    /** How many times the profiler has summed up the named timer (it does while the overlay is drawn). */
    public int timerUpdates(String name) {
        Object timer = ((java.util.Map<?, ?>) field(Services.getProfiler(), "timers")).get(name);
        // 0 when the profiler has no timer of that name yet; otherwise the number of values its
        // time counter holds.
        return timer == null ? 0 : ((PerformanceCounter) timer).time.count;
    }

    /** The level being played, or null. */
    public Level level() {
        // Reads the game world's private level field, which is null when no level is loaded.
        return (Level) field(Services.getGameServices().getGameWorld(), "level");
    }

    /** The objects of the level being played, by class, and whether it is in edit mode. */
    public String levelState() {
        Level level = level();
        if (level == null)
            return "none";
        // A TreeMap keeps the class names sorted, so the output order is stable; merge adds one
        // per object, so two objects of one class give Name=2.
        java.util.Map<String, Integer> counts = new java.util.TreeMap<>();
        for (List<?> list : java.util.Arrays.asList(level.getBalls(), level.getAttractors(), level.getExits(),
                level.getGoals(), level.getHazards()))
            for (Object each : list)
                counts.merge(each.getClass().getSimpleName(), 1, Integer::sum);
        // editMode is read by reflection and printed as it is.
        return "edit=" + field(level, "editMode") + " " + counts;
    }

    /** The number of balls in the level of the game world (the menu's background world on the menus). */
    public int balls() {
        Object level = field(pl.calnovik.gravityescape.engine.Services.getGameServices().getGameWorld(), "level");
        // 0 when the world has no level.
        return level == null ? 0 : ((pl.calnovik.gravityescape.entities.Level) level).getBalls().size();
    }

    /** Screen rectangles (left,top-right,bottom in px) of the visible actors named name, in find order. */
    public List<float[]> where(String name) {
        List<float[]> rects = new ArrayList<>();
        for (Actor actor : find(name)) {
            Stage stage = actor.getStage();
            Vector2 a = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(0, 0)));
            Vector2 b = stage.stageToScreenCoordinates(
                    actor.localToStageCoordinates(new Vector2(actor.getWidth(), actor.getHeight())));
            // Screen y grows downward, so b, the local top-right, gives the top and a gives the
            // bottom. Example: an actor at stage (100, 50), 200x80, on a 720 px high screen at
            // scale 1 gives 100,590-300,670.
            rects.add(new float[] {a.x, b.y, b.x, a.y});
        }
        return rects;
    }

    private String whereText(String name) {
        StringBuilder text = new StringBuilder();
        // Each rectangle becomes " left,top-right,bottom" in whole pixels, and the trim drops the
        // leading space.
        for (float[] r : where(name))
            text.append(String.format(" %d,%d-%d,%d", (int) r[0], (int) r[1], (int) r[2], (int) r[3]));
        return text.toString().trim();
    }

    /** Down at (x1,y1), moves in ten steps to (x2,y2) and up there, through the content view. */
    public void drag(float x1, float y1, float x2, float y2) {
        say("drag " + (int) x1 + "," + (int) y1 + " to " + (int) x2 + "," + (int) y2);
        long now = SystemClock.uptimeMillis();
        android.view.View view = activity.getWindow().getDecorView();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Move i lands i tenths of the way, 10 ms apart; from (0,0) to (100,50), the third move is
        // at (30,15).
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        // The up comes at 120 ms, after the last move at 100 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x2, y2, 0));
        report();
    }

    /** The "Options" preferences as saved, and the volumes the music and sound managers apply now. */
    public String options() {
        // A TreeMap sorts the saved preferences by key for stable output.
        return new java.util.TreeMap<>(activity.getSharedPreferences("Options", Context.MODE_PRIVATE).getAll())
                + " music " + field(pl.calnovik.gravityescape.engine.Services.getMusic(), "volume")
                + " sounds " + field(pl.calnovik.gravityescape.engine.Services.getSounds(), "soundVolume");
    }

    /** Level select's level buttons: text, open or locked, points and the bonus and ball icons of each. */
    public List<String> levels() {
        List<String> levels = new ArrayList<>();
        List<Actor> buttons = find("LevelStartListener");
        List<Actor> stats = find("LevelPreviewListener");
        Skin skin = pl.calnovik.gravityescape.engine.Services.getGameServices().getGameAtlas();
        for (int i = 0; i < buttons.size(); i++) {
            StringBuilder text = new StringBuilder(text(buttons.get(i)));
            // Pairs the i-th start button with the i-th preview group, so both finds must return
            // the same levels in the same order.
            text.append(((Button) buttons.get(i)).isDisabled() ? " locked" : " open");
            for (Actor child : ((Group) stats.get(i)).getChildren()) {
                if (child instanceof Label)
                    text.append(' ').append(text(child));
                // Icons are matched by identity with the skin's drawables, so only the very
                // drawable objects the skin hands out are recognised.
                for (String icon : new String[] {"bonus-ico", "bonus-locked-ico", "ball-ue-ico", "ball-locked-ue-ico"})
                    if (child instanceof Image
                            && ((Image) child).getDrawable() == skin.getDrawable(icon))
                        text.append(' ').append(icon);
            }
            levels.add(text.toString());
        }
        return levels;
    }

    /** Keeps a level's result in the saved progress, as winning it would: points, bonuses, balls out. */
    public void progress(int chapter, int level, float points, int bonuses, int balls) {
        say("progress " + chapter + "-" + level + ": " + points + "pt, " + bonuses + " bonuses, " + balls + " balls");
        pl.calnovik.gravityescape.persistence.SaveData save =
                pl.calnovik.gravityescape.engine.Services.getGameServices().getGameWorld().getSaveData();
        // Points are set directly, while bonuses and balls go through SaveData's update methods;
        // nothing is stored until save().
        save.setProgress(chapter, level, points);
        save.updateStars(chapter, level, bonuses);
        save.updateScore(chapter, level, balls);
        save.save();
    }

    /** Down at screen pixels through the content view, held for count frames, then up. */
    public void hold(float x, float y, int count) {
        say("hold " + (int) x + "," + (int) y + " for " + count + " frames");
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The frames run while the pointer stays down, so the game sees a press held for count
        // frames.
        frames(count);
        // The up carries the time after the frames, so the event's duration matches the hold.
        activity.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        report();
    }
}
