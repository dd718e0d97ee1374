/*
 * Opens the playback settings screen under Robolectric with native graphics, writes a PNG of it to
 * target/settings-screen.png, and applies each whitespace-separated step from the "steps"
 * property, printing every row's text after each step. At the end it prints whether the screen is
 * finishing and the stored preference values in key order.
 */
package com.garmerio.video.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.util.TreeMap;

/**
 * Opens the playback settings screen and performs the steps given by -Dsteps:
 * mvn -q test -Dtest=SettingsStart -Dsteps="type:right fasttime:> back"
 * "row:left" / "row:right" send that D-pad key to the row, "row:<" / "row:>" click its arrow, "back"
 * sends BACK. It asserts nothing: it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsStart {

    /**
     * The rows in print order. Each name expands to play_setting_content_<row>, with the _text,
     * _left_arrows and _right_arrows suffixes.
     */
    private static final String[] ROWS = {"window", "type", "decode", "playratio", "jump", "fasttime"};
    private SettingPlayActivity screen;

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        screen = Robolectric.buildActivity(SettingPlayActivity.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        // setup() has laid out the decor view, so it has its full size, and native graphics mode
        // makes draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/settings-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/settings-screen.png");
        printRows("opened");
        String steps = System.getProperty("steps", "");
        // An empty or blank property gives no steps; otherwise the steps are split on runs of
        // whitespace.
        for (String step : steps.trim().isEmpty() ? new String[0] : steps.trim().split("\\s+")) {
            if (step.equals("back")) {
                // BACK is sent as down and then up, since the release is where the screen saves
                // and closes.
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                // Every step other than "back" needs a ':'; the text before it names the row.
                String row = "play_setting_content_" + step.substring(0, step.indexOf(':'));
                String action = step.substring(step.indexOf(':') + 1);
                if (action.equals("<") || action.equals(">")) {
                    view(row + (action.equals("<") ? "_left_arrows" : "_right_arrows")).performClick();
                } else {
                    // Any action other than "<", ">" or "left" is treated as right.
                    int key = action.equals("left") ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;
                    view(row).requestFocusFromTouch();
                    view(row).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                    view(row).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
                }
            }
            printRows(step);
        }
        System.out.println("closed: " + screen.isFinishing());
        // TreeMap orders the entries by key, so the values print in key order.
        System.out.println("stored values: " + new TreeMap<>(PreferenceManager.getDefaultSharedPreferences(screen).getAll()).values());
    }

    private View view(String name) {
        // Ids are looked up by name at run time, so a step string can name any row.
        return screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
    }

    private void printRows(String step) {
        StringBuilder line = new StringBuilder(step + " ->");
        for (String row : ROWS) {
            line.append(" ").append(row).append("=[").append(((TextView) view("play_setting_content_" + row + "_text")).getText()).append("]");
        }
        System.out.println(line);
    }
}
