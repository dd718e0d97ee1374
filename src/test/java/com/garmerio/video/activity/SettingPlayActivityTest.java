/*
 * Tests the playback settings screen under Robolectric. Each of six rows steps through its choices
 * by arrow clicks or D-pad keys, and the values are saved to the default shared preferences only
 * when BACK is released. A session is logged under "MobclickAgent" on pause, and a guard kills the
 * process when the app is debuggable. The helpers read a row's text and the drawable resource an
 * arrow shows, and send keys the way a focused row receives them.
 */
package com.garmerio.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lannorio.xdqxz.aligames.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Collection;

@RunWith(RobolectricTestRunner.class)
public class SettingPlayActivityTest {

    private ActivityController<SettingPlayActivity> controller;
    private SettingPlayActivity screen;

    private void open() {
        // setup() runs create, start and resume, so the views are ready to use.
        controller = Robolectric.buildActivity(SettingPlayActivity.class).setup();
        screen = controller.get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        // getCreatedFromResId gives the resource id the drawable was made from, so it can be
        // compared with R.drawable constants.
        return shadowOf(((ImageButton) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    /** A D-pad key on a row, as when the row has the focus. */
    private void key(int rowId, int action, int keyCode) {
        View row = screen.findViewById(rowId);
        // Requested from touch because plain requestFocus can fail in touch mode for views that
        // are not focusable in touch mode.
        row.requestFocusFromTouch();
        row.dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    private void back(int action) {
        screen.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
    }

    private Collection<?> stored() {
        // Reads the same default preferences that BaseActivity gives the screen, so saved values
        // show up here.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getAll().values();
    }

    @Test
    public void opensWithTheFirstChoicesThenWithTheStoredOne() {
        open();
        // Robolectric's app is not debuggable by default, so the first open must not trip the
        // guard.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("Window", text(R.id.play_setting_content_window_text));
        assertEquals("Auto", text(R.id.play_setting_content_type_text));
        assertEquals("Hardware decoding", text(R.id.play_setting_content_decode_text));
        assertEquals("Original", text(R.id.play_setting_content_playratio_text));
        assertEquals("Skip intro", text(R.id.play_setting_content_jump_text));
        assertEquals("10 seconds", text(R.id.play_setting_content_fasttime_text));
        // Two right steps take fasttime from "10 seconds" to "30 seconds", and reopening the
        // screen must restore that.
        click(R.id.play_setting_content_fasttime_right_arrows);
        click(R.id.play_setting_content_fasttime_right_arrows);
        back(KeyEvent.ACTION_DOWN);
        back(KeyEvent.ACTION_UP);
        open();
        assertEquals("30 seconds", text(R.id.play_setting_content_fasttime_text));
    }

    @Test
    public void arrowsAndKeysStepEachRowWithWrapAround() {
        open();
        // Left from the first choice, "Auto", wraps to "Software", and right wraps back.
        click(R.id.play_setting_content_type_left_arrows);
        assertEquals("Software", text(R.id.play_setting_content_type_text));
        click(R.id.play_setting_content_type_right_arrows);
        assertEquals("Auto", text(R.id.play_setting_content_type_text));
        click(R.id.play_setting_content_window_right_arrows);
        click(R.id.play_setting_content_window_right_arrows);
        assertEquals("Window", text(R.id.play_setting_content_window_text));

        // Key down steps the row and shows the focused arrow drawable (_f); key up restores the
        // normal one (_n).
        key(R.id.play_setting_content_jump, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("Play intro", text(R.id.play_setting_content_jump_text));
        assertEquals(R.drawable.select_left_arrows_f, image(R.id.play_setting_content_jump_left_arrows));
        key(R.id.play_setting_content_jump, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(R.drawable.select_left_arrows_n, image(R.id.play_setting_content_jump_left_arrows));

        // Six right steps bring playratio back round to "Original".
        for (int step = 0; step < 6; step++) {
            key(R.id.play_setting_content_playratio, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        assertEquals("Original", text(R.id.play_setting_content_playratio_text));
        assertEquals(R.drawable.select_right_arrows_f, image(R.id.play_setting_content_playratio_right_arrows));
        key(R.id.play_setting_content_playratio, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.drawable.select_right_arrows_n, image(R.id.play_setting_content_playratio_right_arrows));
    }

    @Test
    public void backReleasedSavesAndCloses() {
        open();
        click(R.id.play_setting_content_fasttime_left_arrows);
        back(KeyEvent.ACTION_DOWN);
        // Nothing is stored on key down; releasing BACK both saves and finishes.
        assertTrue(stored().isEmpty());
        back(KeyEvent.ACTION_UP);
        assertTrue(screen.isFinishing());
        assertTrue(stored().toString(), stored().contains(60) && stored().contains(4));
    }

    @Test
    public void onBackPressedClosesWithoutSaving() {
        open();
        click(R.id.play_setting_content_fasttime_left_arrows);
        // onBackPressed finishes the screen but does not take the saving path that the key release
        // takes.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue(stored().isEmpty());
    }

    @Test
    public void analyticsTimeTheSessionFromResumeToPause() {
        open();
        ShadowLog.clear();
        controller.pause();
        // Pausing must log a session line under MobclickAgent that names this activity.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(item -> item.msg.startsWith("session SettingPlayActivity: ")));
    }

    @Test
    public void theGuardKillsTheProcessWhenTheAppIsDebuggable() {
        // The flag is set before the activity is built, so the guard sees it when the screen
        // opens.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        open();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
