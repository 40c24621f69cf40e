/*
 * Drives one scripted session. `run()` waits for the launcher to start the next activity and
 * builds `UnityPlayerActivity` from that intent. For each script line, `call()` parses it, picks a
 * public method reflectively and invokes it, and the looper then gets half a second before the
 * result and whatever appeared are printed. `call()` matches on name and on the count of
 * non-`Context` parameters, fills `Context` parameters with the game activity and converts the
 * rest with `convert()`. `showWhatTheCallOpened` keeps the last toast count and dialog in static
 * fields so each is printed once.
 */
package com.tree.acnewtree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// The host example: launches the app as a device would, then plays the game's part, making the calls listed
// in the file given by -Dcalls= (one a line: method(args) on UnityPlayerActivity, or Class.method(args) for a
// static of this package or, with its package, a method of a class's getInstance()), and prints each log line and
// each message to Unity as it comes. The store has a referrer for the install, as Play would.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * Group 1 is the optional owner up to the last dot: the greedy `[\w.]+` backtracks, so
     * `a.b.C.m(x)` gives owner `a.b.C` and method `m`. Group 2 is the method name and group 3
     * everything inside the outer parentheses, and `matches()` needs the whole line to fit.
     */
    private static final Pattern CALL = Pattern.compile("(?:([\\w.]+)\\.)?(\\w+)\\((.*)\\)");
    /**
     * Each match is one argument up to a comma or the end. It is either a quoted string, whose
     * inside (group 2) may hold backslash escapes and commas, or a run of non-comma characters
     * (group 1), so `3, "a,b"` gives `3` and `a,b`.
     */
    private static final Pattern ARG = Pattern.compile("\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,]+)\\s*(?:,|$)");

    @Test
    public void run() throws Exception {
        // Echoes each log line to stdout as it is logged, which is how log output appears between
        // the printed calls.
        ShadowLog.stream = System.out;
        InstallReferrerClient.setReferrer(new ReferrerDetails("utm_source=example", 1700000000L, 1700000060L));
        AppActivity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        Intent next = null;
        // Up to 20 rounds of 200 ms of simulated time, so the launcher gets at most 4 s to start
        // the next activity.
        for (int i = 0; i < 20 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(launcher).getNextStartedActivity();
        }
        System.out.println("launch: AppActivity opened " + next.getComponent().getClassName());
        // Building with the launcher's intent hands on whatever extras it carried.
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        String calls = System.getProperty("calls");
        // Without `-Dcalls` only the launch is run.
        if (calls == null) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(calls))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("call: " + line);
            try {
                Object result = call(game, line);
                // Half a second of simulated time lets posted and briefly delayed work from the
                // call run before anything is printed.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                System.out.println("result: " + result);
                showWhatTheCallOpened(game);
            } catch (Exception e) {
                // `Method.invoke` wraps what the called method threw in
                // `InvocationTargetException`, so its cause is printed. Parse and lookup errors
                // print as they are, and a failing line does not stop the following ones.
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                System.out.println("error: " + cause);
            }
        }
    }

    // The screens, toasts and dialogs that the call brought up, as a player would see them.
    private static void showWhatTheCallOpened(UnityPlayerActivity game) {
        // `getNextStartedActivity` removes what it returns, so this loop prints each started
        // intent once and leaves the queue empty.
        for (Intent opened; (opened = shadowOf(game).getNextStartedActivity()) != null; ) {
            System.out.println("opened: " + opened);
        }
        // If several toasts appeared during one call, only the latest one's text is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        // A dialog is printed when it first becomes the latest, with whether it is still showing
        // after the call.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != dialog) {
            dialog = ShadowDialog.getLatestDialog();
            System.out.println("dialog: " + dialog.getClass().getSimpleName() + " showing=" + dialog.isShowing());
        }
    }

    private static int toasts;
    private static android.app.Dialog dialog;

    private static Object call(UnityPlayerActivity game, String line) throws Exception {
        Matcher m = CALL.matcher(line);
        if (!m.matches()) {
            throw new IllegalArgumentException("not a call: " + line);
        }
        List<String> args = new ArrayList<>();
        Matcher a = ARG.matcher(m.group(3));
        // The emptiness check keeps `f( )` at zero arguments; without it the pattern would take
        // the lone space as one argument that trims to "".
        while (!m.group(3).trim().isEmpty() && a.find() && a.end() > a.start()) {
            // Quoted arguments keep their inside with `\"` turned back into a quote, and other
            // escapes stay as written; unquoted ones are trimmed, so ` 5 ` gives `5`.
            args.add(a.group(2) != null ? a.group(2).replace("\\\"", "\"") : a.group(1).trim());
        }
        // An owner without a dot is taken from this package, so `DeviceUtils.x()` looks up
        // `com.tree.acnewtree.DeviceUtils`.
        Class<?> owner = m.group(1) == null ? UnityPlayerActivity.class
                : Class.forName(m.group(1).contains(".") ? m.group(1) : "com.tree.acnewtree." + m.group(1));
        // `getMethods()` gives public methods only, inherited ones included, in no set order.
        for (Method method : owner.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            int contexts = 0;
            for (Class<?> type : types) {
                contexts += Context.class.isAssignableFrom(type) ? 1 : 0;
            }
            // `Context` parameters are not counted against the script's arguments, so overloads
            // are matched on name and on the number of other parameters.
            if (!method.getName().equals(m.group(2)) || types.length - contexts != args.size()) {
                continue;
            }
            Object[] values = new Object[types.length];
            try {
                for (int i = 0, j = 0; i < types.length; i++) {
                    // `Context` slots get the game activity, and the other slots take the script's
                    // arguments in order.
                    values[i] = Context.class.isAssignableFrom(types[i]) ? game : convert(types[i], args.get(j++));
                }
            } catch (NumberFormatException e) {
                // A number that fails to parse skips this overload and tries the next with the
                // same name and count, so `f(abc)` can reach `f(String)` after `f(int)` fails.
                continue;
            }
            // The receiver is the game activity when no owner was given, null for a static method,
            // and otherwise the object returned by the owner's static `getInstance()`.
            return method.invoke(m.group(1) == null ? game
                    : Modifier.isStatic(method.getModifiers()) ? null : owner.getMethod("getInstance").invoke(null), values);
        }
        // Reached when no overload fits by name, count and number parsing.
        throw new NoSuchMethodException(line);
    }

    private static Object convert(Class<?> type, String value) {
        if (type == int.class) return Integer.parseInt(value);
        if (type == long.class) return Long.parseLong(value);
        // `parseBoolean` never throws: any text other than "true", in any case, gives false.
        if (type == boolean.class) return Boolean.parseBoolean(value);
        if (type == float.class) return Float.parseFloat(value);
        if (type == double.class) return Double.parseDouble(value);
        // Any other parameter type gets the string itself, and the literal `null` gives a null
        // argument.
        return value.equals("null") ? null : value;
    }
}
