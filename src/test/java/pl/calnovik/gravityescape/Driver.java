package pl.calnovik.gravityescape;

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
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.e.a.Group;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.math.Vector2;

import java.lang.reflect.Field;
import java.time.Duration;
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
    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    public String screen = "";
    public Intent lastStarted;
    private Object lastDialog;
    private int toasts, logs;
    private boolean finished;
    public final List<String> toastTexts = new ArrayList<>();

    public static void say(String line) {
        System.out.println("[launch] " + line);
    }

    /** Builds, creates, starts and resumes AndroidLauncher; country is what the phone's network reports. */
    public Driver start(String country) {
        TelephonyManager manager = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(manager).setNetworkCountryIso(country);
        controller = Robolectric.buildActivity(AndroidLauncher.class);
        activity = controller.get();
        say("start AndroidLauncher (country " + country + ")");
        controller.create().start().resume().visible();
        report();
        return this;
    }

    /** Destroys the activity and starts a new one, as a restart of the app. */
    public Driver restart(String country) {
        say("restart");
        stop();
        screen = "";
        return start(country);
    }

    /** Pauses, stops and destroys the activity, so the game disposes its services. */
    public void stop() {
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            report();
        }
    }

    /** Runs frames until the current screen's class is named name, at most max frames. */
    public boolean until(String name, int max) {
        for (int i = 0; i < max && !name.equals(screen); i++)
            frames(1);
        return name.equals(screen);
    }

    public Object currentScreen() {
        if (Gdx.a == null)
            return null;
        try {
            Field field = com.badlogic.gdx.g.class.getDeclaredField("screen");
            field.setAccessible(true);
            return field.get(Gdx.a.a());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The scene2d stages that receive input now. */
    public List<j> stages() {
        List<j> stages = new ArrayList<>();
        collect(Gdx.d == null ? null : Gdx.d.c(), stages);
        return stages;
    }

    private void collect(Object processor, List<j> stages) {
        if (processor instanceof j) {
            stages.add((j) processor);
        } else if (processor instanceof com.badlogic.gdx.p) {
            try {
                Field field = com.badlogic.gdx.p.class.getDeclaredField("processors");
                field.setAccessible(true);
                for (Object each : (List<?>) field.get(processor))
                    collect(each, stages);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Visible actors whose text is name or that carry a listener of class name, topmost last. */
    public List<b_2> find(String name) {
        List<b_2> found = new ArrayList<>();
        for (j stage : stages())
            walk(stage.getRoot(), name, found);
        return found;
    }

    private void walk(b_2 actor, String name, List<b_2> found) {
        if (!actor.isVisible())
            return;
        if (name.equals(text(actor)))
            found.add(actor);
        else
            for (Object listener : actor.getListeners())
                if (listener.getClass().getSimpleName().equals(name)) {
                    found.add(actor);
                    break;
                }
        if (actor instanceof Group)
            for (b_2 child : new ArrayList<>(((Group) actor).getChildren()))
                walk(child, name, found);
    }

    static String text(b_2 actor) {
        if (actor instanceof com.badlogic.gdx.e.a.b.p)
            return ((com.badlogic.gdx.e.a.b.p) actor).getText().toString();
        if (actor instanceof com.badlogic.gdx.e.a.b.al)
            return String.valueOf(((com.badlogic.gdx.e.a.b.al) actor).getText());
        return null;
    }

    /** Lists the visible texts and listener classes on the stages. */
    public List<String> actors() {
        List<String> names = new ArrayList<>();
        for (j stage : stages())
            list(stage.getRoot(), names);
        return names;
    }

    private void list(b_2 actor, List<String> names) {
        if (!actor.isVisible())
            return;
        String text = text(actor);
        if (text != null && !text.isEmpty() && !names.contains(text))
            names.add(text);
        for (Object listener : actor.getListeners()) {
            String name = listener.getClass().getSimpleName();
            if (!name.isEmpty() && !names.contains(name))
                names.add(name);
        }
        if (actor instanceof Group)
            for (b_2 child : ((Group) actor).getChildren())
                list(child, names);
    }

    /** A tap through the stage's event system at the centre of the named actor. */
    public boolean tap(String name) {
        List<b_2> found = find(name);
        if (found.isEmpty()) {
            say("tap " + name + ": not found; visible: " + actors());
            return false;
        }
        b_2 actor = found.get(found.size() - 1);
        j stage = actor.getStage();
        Vector2 point = stage.stageToScreenCoordinates(
                actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        say("tap " + name + " at " + (int) point.d + "," + (int) point.e);
        Gdx.d.c().a((int) point.d, (int) point.e, 0, 0);
        Gdx.d.c().b((int) point.d, (int) point.e, 0, 0);
        report();
        return true;
    }

    /** Down and up at screen pixels, through the content view. */
    public void touch(float x, float y) {
        say("touch " + (int) x + "," + (int) y);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(down);
        activity.getWindow().getDecorView().dispatchTouchEvent(up);
        report();
    }

    public void key(int code) {
        say("key " + code);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        report();
    }

    public void dialog(String which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        int button = which.equals("positive") ? DialogInterface.BUTTON_POSITIVE
                : which.equals("negative") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
        say("dialog " + which);
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        report();
    }

    /** Returns a result to the activity that was last started for one. */
    public void result(int code) {
        say("result " + code + " for " + lastStarted);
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
        for (Intent started; (started = next()) != null; ) {
            lastStarted = started;
            say("started activity: " + started);
        }
        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        for (; logs < items.size(); logs++) {
            ShadowLog.LogItem item = items.get(logs);
            if (item.type >= android.util.Log.DEBUG)
                say("log " + item.tag + ": " + item.msg);
        }
        if (!finished && activity != null && activity.isFinishing()) {
            finished = true;
            say("activity finished");
        }
    }

    private Intent next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs one script command; returns false for an unknown one. */
    public boolean command(String line) {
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
            case "restart": restart(System.getProperty("launch.country", "us")); return true;
            case "where": say("where " + arg + ": " + where(arg)); return true;
            case "hold": {
                String[] xyn = arg.split("\\s+");
                hold(Float.parseFloat(xyn[0]), Float.parseFloat(xyn[1]), Integer.parseInt(xyn[2]));
                return true;
            }
            default: return line.trim().isEmpty() || line.trim().startsWith("#");
        }
    }

    /** Screen-pixel centres of the actors named as in find, in find's order. */
    public List<String> where(String name) {
        List<String> points = new ArrayList<>();
        for (b_2 actor : find(name)) {
            Vector2 point = actor.getStage().stageToScreenCoordinates(
                    actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
            points.add((int) point.d + "," + (int) point.e);
        }
        return points;
    }

    /** Down at screen pixels through the content view, held for count frames, then up. */
    public void hold(float x, float y, int count) {
        say("hold " + (int) x + "," + (int) y + " for " + count + " frames");
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(count);
        activity.getWindow().getDecorView().dispatchTouchEvent(
                MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        report();
    }
}
