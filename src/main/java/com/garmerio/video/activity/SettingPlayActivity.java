/*
 * Runs a playback-settings screen with six option rows: window, type, decode, play ratio,
 * fast-forward time and jump. Each row shows one string from a resource array, and the user steps
 * through that array with arrow buttons or D-pad left/right. onCreate runs the guard checks, then
 * initUi (bindViews, then setupArrowListeners), then loadSettingValues, which reads saved ints
 * from the inherited preferences and shows the matching strings. Between loading and saving, the
 * text of each row's TextView is the only record of the current choice. On a back-key release,
 * saveSettings turns those texts back into ints, and every preference key and compared string
 * comes from decodeString slices of encodedStrings.
 */
package com.garmerio.video.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kongyu.project.ApkEditorLoader;
import com.lannorio.xdqxz.aligames.R;
import com.umeng.analytics.MobclickAgent;

import protect.common.app.check.AppGuard;
import protect.common.app.check.EnvGuard;

/**
 * Holds, per option row, a container that receives D-pad keys, a TextView with the current choice,
 * a left and right arrow button, and the array of choices the arrows cycle through.
 */
public class SettingPlayActivity extends BaseActivity {
    private RelativeLayout windowContainer;
    /**
     * Loaded with the other option arrays in loadSettingValues; no other method here reads this
     * one.
     */
    private String[] definitionOptions;
    private ImageButton decodeRightArrows;
    private ImageButton decodeLeftArrows;
    private TextView typeText;
    private RelativeLayout typeContainer;
    private ImageButton typeRightArrows;
    private ImageButton typeLeftArrows;
    private String[] windowOptions;
    private ImageButton windowLeftArrows;
    private ImageButton windowRightArrows;
    private String[] typeOptions;
    private TextView windowText;
    private String[] playratioOptions;
    private TextView playratioText;
    /**
     * The six containers get OnKeyListeners in setupArrowListeners, so D-pad left/right works
     * while a row has focus, not only through arrow clicks.
     */
    private RelativeLayout jumpContainer;
    private String[] decodeOptions;
    private TextView decodeText;
    private RelativeLayout decodeContainer;
    private ImageButton playratioLeftArrows;
    private ImageButton playratioRightArrows;
    private String[] jumpOptions;
    private ImageButton fasttimeLeftArrows;
    private ImageButton jumpLeftArrows;
    private ImageButton jumpRightArrows;
    private String[] fasttimeOptions;
    private ImageButton fasttimeRightArrows;
    private RelativeLayout fasttimeContainer;
    private TextView fasttimeText;
    private TextView jumpText;
    private RelativeLayout playratioContainer;

    /**
     * Must run after bindViews, because it writes into the TextViews bound there; onCreate calls
     * initUi first for that reason.
     */
    private void loadSettingValues() {
        // The option arrays are read from resources here, after setupArrowListeners has already
        // installed listeners that use them; this works only because those listeners read the
        // arrays when a click or key arrives, not when they are installed.
        windowOptions = getResources().getStringArray(R.array.play_setting_window);
        typeOptions = getResources().getStringArray(R.array.play_setting_type);
        decodeOptions = getResources().getStringArray(R.array.play_setting_decode);
        playratioOptions = getResources().getStringArray(R.array.play_setting_playratio);
        definitionOptions = getResources().getStringArray(R.array.play_setting_definition);
        jumpOptions = getResources().getStringArray(R.array.play_setting_jump);
        fasttimeOptions = getResources().getStringArray(R.array.play_setting_fasttime);

        // Each saved int is used directly as an array index, and a missing key defaults to 0, the
        // first option; a stored value outside 0..length-1 makes the setText lines below throw
        // ArrayIndexOutOfBoundsException. The six keys come from consecutive slices 0–11, 11–20,
        // 20–29, 29–39, 39–52 and 52–63 of encodedStrings.
        int indexWindow = preferences.getInt(decodeString(0, 11, 353), 0);
        int indexType = preferences.getInt(decodeString(11, 20, 10653), 0);
        int indexDecode = preferences.getInt(decodeString(20, 29, 5675), 0);
        int indexPlayratio = preferences.getInt(decodeString(29, 39, 1725), 0);
        int indexFasttime = preferences.getInt(decodeString(39, 52, 668), 0);
        int indexJump = preferences.getInt(decodeString(52, 63, 11327), 0);

        // The fast-forward index was read before the jump index, but the texts are set in a
        // different order; the order is irrelevant here because each row is independent.
        windowText.setText(windowOptions[indexWindow]);
        typeText.setText(typeOptions[indexType]);
        decodeText.setText(decodeOptions[indexDecode]);
        playratioText.setText(playratioOptions[indexPlayratio]);
        jumpText.setText(jumpOptions[indexJump]);
        fasttimeText.setText(fasttimeOptions[indexFasttime]);

    }

    /**
     * Turns each row's displayed text into an int in one editor and applies it once at the end.
     * Each row is matched against literals built by decodeString, or against fasttimeOptions for
     * the fast-forward row, so a text that matches no branch leaves that row's key untouched
     * unless the row has an else branch.
     */
    private void saveSettings() {

        // A single editor collects all the puts, so the settings are committed together by the one
        // apply call.
        SharedPreferences.Editor edit = this.preferences.edit();

        // Two-way row: a match with the decoded literal stores 1, and any other text, including an
        // empty one, stores 0 under the same key (slice 65–76).
        if (decodeString(63, 65, 1563).equals(windowText.getText())) {
            edit.putInt(decodeString(65, 76, 1874), 1);
        } else {
            edit.putInt(decodeString(65, 76, 1874), 0);
        }

        // Four-way chain on the type text. The first literal stores 3, the second 0, the third 1
        // and the fourth 2; if the text equals none of them, no put is made and the previous value
        // stays.
        if (decodeString(76, 80, 5206).equals(typeText.getText())) {
            edit.putInt(decodeString(80, 89, 3581), 3);
        } else if (decodeString(89, 94, 2162).equals(typeText.getText())) {
            edit.putInt(decodeString(80, 89, 3581), 0);
        } else if (decodeString(94, 99, 3512).equals(typeText.getText())) {
            edit.putInt(decodeString(80, 89, 3581), 1);
        } else if (decodeString(99, 103, 3905).equals(typeText.getText())) {
            edit.putInt(decodeString(80, 89, 3581), 2);
        }

        // Inverse of the window row: a match stores 0, and anything else stores 1.
        if (decodeString(103, 106, 11026).equals(decodeText.getText())) {
            edit.putInt(decodeString(106, 115, 1224), 0);
        } else {
            edit.putInt(decodeString(106, 115, 1224), 1);
        }

        // Six literals map to 0 through 5 in order. For example, if the text equals the third
        // literal (slice 131–134), 2 is stored, and unmatched text writes nothing.
        if (decodeString(115, 117, 6197).equals(playratioText.getText())) {
            edit.putInt(decodeString(117, 127, 4752), 0);
        } else if (decodeString(127, 131, 3428).equals(playratioText.getText())) {
            edit.putInt(decodeString(117, 127, 4752), 1);
        } else if (decodeString(131, 134, 12075).equals(playratioText.getText())) {
            edit.putInt(decodeString(117, 127, 4752), 2);
        } else if (decodeString(134, 136, 11191).equals(playratioText.getText())) {
            edit.putInt(decodeString(117, 127, 4752), 3);
        } else if (decodeString(136, 138, 5032).equals(playratioText.getText())) {
            edit.putInt(decodeString(117, 127, 4752), 4);
        } else if (decodeString(138, 140, 1313).equals(playratioText.getText())) {
            edit.putInt(decodeString(117, 127, 4752), 5);
        }


        // Compared against the loaded fasttimeOptions rather than decoded literals, so this row
        // assumes the array has at least five entries, or the indexed reads throw. Each match
        // writes two ints, a value and the option index: index 0 writes 10 and 0, index 3 writes
        // 50 and 3, and index 4 writes 60 and 4.
        if (fasttimeOptions[0].equals(fasttimeText.getText())) {
            edit.putInt(decodeString(140, 149, 5559), 10);
            edit.putInt(decodeString(149, 162, 11880), 0);
        } else if (fasttimeOptions[1].equals(fasttimeText.getText())) {
            edit.putInt(decodeString(140, 149, 5559), 20);
            edit.putInt(decodeString(149, 162, 11880), 1);
        } else if (fasttimeOptions[2].equals(fasttimeText.getText())) {
            edit.putInt(decodeString(140, 149, 5559), 30);
            edit.putInt(decodeString(149, 162, 11880), 2);
        } else if (fasttimeOptions[3].equals(fasttimeText.getText())) {
            edit.putInt(decodeString(140, 149, 5559), 50);
            edit.putInt(decodeString(149, 162, 11880), 3);
        } else if (fasttimeOptions[4].equals(fasttimeText.getText())) {
            edit.putInt(decodeString(140, 149, 5559), 60);
            edit.putInt(decodeString(149, 162, 11880), 4);
        }

        // A match with the decoded literal stores 0, and any other text stores 1.
        if (decodeString(162, 169, 6370).equals(jumpText.getText())) {
            edit.putInt(decodeString(169, 180, 5626), 0);
        } else {
            edit.putInt(decodeString(169, 180, 5626), 1);
        }

        // apply() updates the in-memory preferences right away and writes them to disk in the
        // background, so the values are visible at once to later reads in this process.
        edit.apply();
    }

    /**
     * Fetches every row's container, text and arrow views from the layout set in onCreate;
     * findViewById returns null for an id missing from that layout, which would fail later when
     * listeners are set.
     */
    protected void bindViews() {
        decodeContainer = findViewById(R.id.play_setting_content_decode);
        playratioContainer = findViewById(R.id.play_setting_content_playratio);
        jumpContainer = findViewById(R.id.play_setting_content_jump);
        typeContainer = findViewById(R.id.play_setting_content_type);
        windowContainer = findViewById(R.id.play_setting_content_window);
        fasttimeContainer = findViewById(R.id.play_setting_content_fasttime);

        decodeText = findViewById(R.id.play_setting_content_decode_text);
        jumpText = findViewById(R.id.play_setting_content_jump_text);
        fasttimeText = findViewById(R.id.play_setting_content_fasttime_text);
        playratioText = findViewById(R.id.play_setting_content_playratio_text);
        typeText = findViewById(R.id.play_setting_content_type_text);
        windowText = findViewById(R.id.play_setting_content_window_text);

        decodeLeftArrows = findViewById(R.id.play_setting_content_decode_left_arrows);
        decodeRightArrows = findViewById(R.id.play_setting_content_decode_right_arrows);
        playratioLeftArrows = findViewById(R.id.play_setting_content_playratio_left_arrows);
        playratioRightArrows = findViewById(R.id.play_setting_content_playratio_right_arrows);
        jumpLeftArrows = findViewById(R.id.play_setting_content_jump_left_arrows);
        jumpRightArrows = findViewById(R.id.play_setting_content_jump_right_arrows);
        fasttimeLeftArrows = findViewById(R.id.play_setting_content_fasttime_left_arrows);
        fasttimeRightArrows = findViewById(R.id.play_setting_content_fasttime_right_arrows);
        typeLeftArrows = findViewById(R.id.play_setting_content_type_left_arrows);
        typeRightArrows = findViewById(R.id.play_setting_content_type_right_arrows);
        windowLeftArrows = findViewById(R.id.play_setting_content_window_left_arrows);
        windowRightArrows = findViewById(R.id.play_setting_content_window_right_arrows);
    }

    /**
     * Empty hook that initUi calls before binding views.
     */
    protected void initExtra() {
    }

    /**
     * The order matters: the views must be bound before setupArrowListeners attaches listeners to
     * them.
     */
    protected void initUi() {
        initExtra();
        bindViews();
        setupArrowListeners();
    }

    /**
     * Finishes without calling saveSettings; saving happens only on the back key-up path in
     * onKeyUp.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    /**
     * The layout is set before any findViewById call, and UI setup runs only in the else branch,
     * when none of the four EnvGuard checks returns true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApkEditorLoader.load(this);

        setContentView(R.layout.layout_setting_play);
        ApkEditorLoader.load(this);

        // When AppGuard.isTampered returns true, the current process is killed with its own pid.
        if (AppGuard.isTampered(this)) {
            Process.killProcess(Process.myPid());
        }

        if (EnvGuard.isDebugged() || EnvGuard.isEmulator() || EnvGuard.isRooted() || EnvGuard.isHooked()) {
            Process.killProcess(Process.myPid());
        } else {

            // Checks the app name from the autosize library's R class and starts the EnvGuard
            // monitor before the screen is built. The same guard sequence repeats in onPause and
            // onResume.
            AppGuard.verifyAppName(getString(me.jessyan.autosize.R.string.app_name));
            EnvGuard.startMonitor();

            // The background is set on the root view before initUi and loadSettingValues fill in
            // the rows.
            findViewById(R.id.setting_play).setBackgroundResource(R.drawable.video_details_bg);
            initUi();
            loadSettingValues();
        }

    }

    /**
     * Only a back-key release saves and closes the screen, and it returns true so the event counts
     * as handled. Any other key is passed to super, and false is returned whatever super decides.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A key-up callback should only see ACTION_UP, so this check only repeats that
            // condition before saving.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                saveSettings();
                finish();
                return true;
            }
        }
        super.onKeyUp(keyCode, event);
        return false;
    }

    /**
     * Ends the analytics page named by the decoded slice 180–199 and pauses the session, then runs
     * the same guard checks as onCreate.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(decodeString(180, 199, -8230));
        MobclickAgent.onPause(this);

        if (AppGuard.isTampered(this)) {
            Process.killProcess(Process.myPid());
        }

        if (EnvGuard.isDebugged() || EnvGuard.isEmulator() || EnvGuard.isRooted() || EnvGuard.isHooked()) {
            Process.killProcess(Process.myPid());
        } else {

            AppGuard.verifyAppName(getString(me.jessyan.autosize.R.string.app_name));
            EnvGuard.startMonitor();

        }
    }

    /**
     * Starts the analytics page named by the decoded slice 199–218, which is a separate slice from
     * the one ended in onPause, then repeats the guard checks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(decodeString(199, 218, -17017));//统计页面
        MobclickAgent.onResume(this);//统计时长

        if (AppGuard.isTampered(this)) {
            Process.killProcess(Process.myPid());
        }

        if (EnvGuard.isDebugged() || EnvGuard.isEmulator() || EnvGuard.isRooted() || EnvGuard.isHooked()) {
            Process.killProcess(Process.myPid());
        } else {

            AppGuard.verifyAppName(getString(me.jessyan.autosize.R.string.app_name));
            EnvGuard.startMonitor();

        }

    }

    /**
     * Installs two kinds of handlers per row: click listeners on the arrow buttons and key
     * listeners on the containers. Both use the same wrap-around step over the row's option array.
     * The current position is found by scanning for the displayed text. If nothing matches, or the
     * text is null, the position stays 0; if entries repeat, the loop keeps the last match because
     * it never breaks.
     */
    protected void setupArrowListeners() {

        // Left step with wrap-around. With three options, position 0 goes to option 2 and position
        // 2 goes to option 1; unmatched text counts as position 0, so it also jumps to the last
        // option.
        windowLeftArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The cast assumes the TextView's text is a String, which holds for text set from
                // the String arrays here.
                String text = (String) windowText.getText();
                int index = 0;
                for (int i = 0; i < windowOptions.length; i++) {
                    if (text != null && text.equals(windowOptions[i])) {
                        index = i;
                    }
                }
                // An empty option array would make length - 1 equal -1 and throw; each array needs
                // at least one entry.
                windowText
                        .setText(index == 0 ? windowOptions[windowOptions.length - 1]
                                : windowOptions[--index]);
            }
        });

        // Right step with wrap-around. With three options, position 2 goes back to option 0, and
        // unmatched text (position 0) moves to option 1.
        windowRightArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = (String) windowText.getText();
                int index = 0;
                for (int i = 0; i < windowOptions.length; i++) {
                    if (text != null && text.equals(windowOptions[i])) {
                        index = i;
                    }
                }
                if (index == windowOptions.length - 1) {
                    windowText.setText(windowOptions[0]);
                } else {
                    windowText.setText(windowOptions[++index]);
                }
            }
        });

        // The same left-wrap logic as the window row, applied to typeOptions and typeText.
        typeLeftArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = (String) typeText.getText();
                int index = 0;
                for (int i = 0; i < typeOptions.length; i++) {
                    if (text != null && text.equals(typeOptions[i])) {
                        index = i;
                    }
                }
                typeText.setText(index == 0 ? typeOptions[typeOptions.length - 1]
                        : typeOptions[--index]);
            }
        });

        // The same right-wrap logic, applied to typeOptions and typeText.
        typeRightArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = (String) typeText.getText();
                int index = 0;
                for (int i = 0; i < typeOptions.length; i++) {
                    if (text != null && text.equals(typeOptions[i])) {
                        index = i;
                    }
                }
                if (index == typeOptions.length - 1) {
                    typeText.setText(typeOptions[0]);
                } else {
                    typeText.setText(typeOptions[++index]);
                }
            }
        });

        // The left step for the decode row; with a two-entry array, both left and right simply
        // toggle between the two entries.
        decodeLeftArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = (String) decodeText.getText();
                int index = 0;
                for (int i = 0; i < decodeOptions.length; i++) {
                    if (text != null && text.equals(decodeOptions[i])) {
                        index = i;
                    }
                }
                decodeText.setText(index == 0 ? decodeOptions[decodeOptions.length - 1]
                        : decodeOptions[--index]);
            }
        });

        // The right step for the decode row, wrapping the last entry back to the first.
        decodeRightArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = (String) decodeText.getText();
                int index = 0;
                for (int i = 0; i < decodeOptions.length; i++) {
                    if (text != null && text.equals(decodeOptions[i])) {
                        index = i;
                    }
                }
                if (index == decodeOptions.length - 1) {
                    decodeText.setText(decodeOptions[0]);
                } else {
                    decodeText.setText(decodeOptions[++index]);
                }
            }
        });

        // The left step over playratioOptions, whose displayed strings must match the literals in
        // saveSettings for a value to be saved.
        playratioLeftArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = (String) playratioText.getText();
                int index = 0;
                for (int i = 0; i < playratioOptions.length; i++) {
                    if (text != null && text.equals(playratioOptions[i])) {
                        index = i;
                    }
                }
                playratioText.setText(index == 0 ? playratioOptions[playratioOptions.length - 1]
                        : playratioOptions[--index]);
            }
        });

        // The right step over playratioOptions; as with all rows, only the TextView changes, and
        // nothing is saved until the back key is released.
        playratioRightArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = (String) playratioText.getText();
                int index = 0;
                for (int i = 0; i < playratioOptions.length; i++) {
                    if (text != null && text.equals(playratioOptions[i])) {
                        index = i;
                    }
                }
                if (index == playratioOptions.length - 1) {
                    playratioText.setText(playratioOptions[0]);
                } else {
                    playratioText.setText(playratioOptions[++index]);
                }
            }
        });

        //所有 快进 点击键方法
        fasttimeLeftArrows.setOnClickListener(new View.OnClickListener() {

            // The left step over fasttimeOptions; saveSettings later maps positions 0–4 of this
            // array to stored values.
            @Override
            public void onClick(View v) {
                String text = (String) fasttimeText.getText();
                int index = 0;
                for (int i = 0; i < fasttimeOptions.length; i++) {
                    if (text != null && text.equals(fasttimeOptions[i])) {
                        index = i;
                    }
                }
                fasttimeText.setText(index == 0 ? fasttimeOptions[fasttimeOptions.length - 1]
                        : fasttimeOptions[--index]);
            }
        });
        // The right step over fasttimeOptions, wrapping from the last entry to the first.
        fasttimeRightArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = (String) fasttimeText.getText();
                int index = 0;
                for (int i = 0; i < fasttimeOptions.length; i++) {
                    if (text != null && text.equals(fasttimeOptions[i])) {
                        index = i;
                    }
                }
                if (index == fasttimeOptions.length - 1) {
                    fasttimeText.setText(fasttimeOptions[0]);
                } else {
                    fasttimeText.setText(fasttimeOptions[++index]);
                }
            }
        });

        // The left step over jumpOptions, wrapping the first entry to the last.
        jumpLeftArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = (String) jumpText.getText();
                int index = 0;
                for (int i = 0; i < jumpOptions.length; i++) {
                    if (text != null && text.equals(jumpOptions[i])) {
                        index = i;
                    }
                }
                jumpText.setText(index == 0 ? jumpOptions[jumpOptions.length - 1]
                        : jumpOptions[--index]);
            }
        });
        // The right step over jumpOptions, wrapping the last entry to the first.
        jumpRightArrows.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String text = (String) jumpText.getText();
                int index = 0;
                for (int i = 0; i < jumpOptions.length; i++) {
                    if (text != null && text.equals(jumpOptions[i])) {
                        index = i;
                    }
                }
                if (index == jumpOptions.length - 1) {
                    jumpText.setText(jumpOptions[0]);
                } else {
                    jumpText.setText(jumpOptions[++index]);
                }
            }
        });

        // On key-down, D-pad left/right runs the same step as the arrow clicks and swaps that
        // arrow to its "_f" image; on key-up, it restores the "_n" image. Held keys deliver
        // repeated ACTION_DOWN events, so the choice keeps cycling. Returning false leaves the
        // event unconsumed, so other handling of these keys still runs.
        windowContainer.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The text is read before the action check, so every key event on the row performs
                // this read, including keys that are not left or right.
                String text = (String) windowText.getText();
                int index;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            index = 0;
                            for (int i = 0; i < windowOptions.length; i++) {
                                if (text != null && text.equals(windowOptions[i])) {
                                    index = i;
                                }
                            }
                            windowText
                                    .setText(index == 0 ? windowOptions[windowOptions.length - 1]
                                            : windowOptions[--index]);
                            windowLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_f);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            index = 0;
                            for (int i = 0; i < windowOptions.length; i++) {
                                if (text != null && text.equals(windowOptions[i])) {
                                    index = i;
                                }
                            }
                            if (index == windowOptions.length - 1) {
                                windowText.setText(windowOptions[0]);
                            } else {
                                windowText.setText(windowOptions[++index]);
                            }
                            windowRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_f);
                            break;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            windowLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_n);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            windowRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_n);
                            break;
                    }
                }
                // Returning false for every key means the handler only changes the text and images
                // and never blocks focus movement or other handlers.
                return false;
            }
        });

        // The same key handling as the window row, applied to the type row's text, arrays and
        // arrow images.
        typeContainer.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String text = (String) typeText.getText();
                int index;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            index = 0;
                            for (int i = 0; i < typeOptions.length; i++) {
                                if (text != null && text.equals(typeOptions[i])) {
                                    index = i;
                                }
                            }
                            typeText.setText(index == 0 ? typeOptions[typeOptions.length - 1]
                                    : typeOptions[--index]);
                            typeLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_f);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            index = 0;
                            for (int i = 0; i < typeOptions.length; i++) {
                                if (text != null && text.equals(typeOptions[i])) {
                                    index = i;
                                }
                            }
                            if (index == typeOptions.length - 1) {
                                typeText.setText(typeOptions[0]);
                            } else {
                                typeText.setText(typeOptions[++index]);
                            }
                            typeRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_f);
                            break;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            typeLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_n);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            typeRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_n);
                            break;
                    }
                }
                return false;
            }
        });

        // The same key handling as the window row, applied to the decode row.
        decodeContainer.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String text = (String) decodeText.getText();
                int index;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            index = 0;
                            for (int i = 0; i < decodeOptions.length; i++) {
                                if (text != null && text.equals(decodeOptions[i])) {
                                    index = i;
                                }
                            }
                            decodeText.setText(index == 0 ? decodeOptions[decodeOptions.length - 1]
                                    : decodeOptions[--index]);
                            decodeLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_f);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            index = 0;
                            for (int i = 0; i < decodeOptions.length; i++) {
                                if (text != null && text.equals(decodeOptions[i])) {
                                    index = i;
                                }
                            }
                            if (index == decodeOptions.length - 1) {
                                decodeText.setText(decodeOptions[0]);
                            } else {
                                decodeText.setText(decodeOptions[++index]);
                            }
                            decodeRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_f);
                            break;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            decodeLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_n);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            decodeRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_n);
                            break;
                    }
                }
                return false;
            }
        });

        // The same key handling as the window row, applied to the play ratio row.
        playratioContainer.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String text = (String) playratioText.getText();
                int index;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            index = 0;
                            for (int i = 0; i < playratioOptions.length; i++) {
                                if (text != null && text.equals(playratioOptions[i])) {
                                    index = i;
                                }
                            }
                            playratioText
                                    .setText(index == 0 ? playratioOptions[playratioOptions.length - 1]
                                            : playratioOptions[--index]);
                            playratioLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_f);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            index = 0;
                            for (int i = 0; i < playratioOptions.length; i++) {
                                if (text != null && text.equals(playratioOptions[i])) {
                                    index = i;
                                }
                            }
                            if (index == playratioOptions.length - 1) {
                                playratioText.setText(playratioOptions[0]);
                            } else {
                                playratioText.setText(playratioOptions[++index]);
                            }
                            playratioRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_f);
                            break;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            playratioLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_n);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            playratioRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_n);
                            break;
                    }
                }
                return false;
            }
        });


        //跳过设置 按键处理方法
        jumpContainer.setOnKeyListener(new View.OnKeyListener() {

            // Cycles jumpOptions on key-down and switches the arrow images between their "_f" and
            // "_n" forms on key-down and key-up.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String text = (String) jumpText.getText();
                int index;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            index = 0;
                            for (int i = 0; i < jumpOptions.length; i++) {
                                if (text != null && text.equals(jumpOptions[i])) {
                                    index = i;
                                }
                            }
                            jumpText.setText(index == 0 ? jumpOptions[jumpOptions.length - 1]
                                    : jumpOptions[--index]);
                            jumpLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_f);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            index = 0;
                            for (int i = 0; i < jumpOptions.length; i++) {
                                if (text != null && text.equals(jumpOptions[i])) {
                                    index = i;
                                }
                            }
                            if (index == jumpOptions.length - 1) {
                                jumpText.setText(jumpOptions[0]);
                            } else {
                                jumpText.setText(jumpOptions[++index]);
                            }
                            jumpRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_f);
                            break;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            jumpLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_n);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            jumpRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_n);
                            break;
                    }
                }
                return false;
            }
        });


        // The same key handling as the window row, applied to the fast-forward row; because the
        // text changes on each key-down, a held key can skip past several of the five entries that
        // saveSettings maps.
        fasttimeContainer.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                String text = (String) fasttimeText.getText();
                int index;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            index = 0;
                            for (int i = 0; i < fasttimeOptions.length; i++) {
                                if (text != null && text.equals(fasttimeOptions[i])) {
                                    index = i;
                                }
                            }
                            fasttimeText.setText(index == 0 ? fasttimeOptions[fasttimeOptions.length - 1]
                                    : fasttimeOptions[--index]);
                            fasttimeLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_f);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            index = 0;
                            for (int i = 0; i < fasttimeOptions.length; i++) {
                                if (text != null && text.equals(fasttimeOptions[i])) {
                                    index = i;
                                }
                            }
                            if (index == fasttimeOptions.length - 1) {
                                fasttimeText.setText(fasttimeOptions[0]);
                            } else {
                                fasttimeText.setText(fasttimeOptions[++index]);
                            }
                            fasttimeRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_f);
                            break;
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            fasttimeLeftArrows
                                    .setImageResource(R.drawable.select_left_arrows_n);
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            fasttimeRightArrows
                                    .setImageResource(R.drawable.select_right_arrows_n);
                            break;
                    }
                }
                return false;
            }
        });

    }

    // XORs a slice of encodedStrings with the given key to build a string
    private static String decodeString(int start, int end, int xor) {
        // The result length is end - start: start 2 and end 5 read elements 2, 3 and 4 into three
        // chars. If end is less than start, the array size is negative and creation throws; if end
        // is past the table, the read throws. A new String is built on every call, with no
        // caching.
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            // The short is widened to int, XORed with the key, and then cut to its low 16 bits by
            // the char cast, so negative table entries and negative keys still give a valid char;
            // for example, 5 ^ 3 is 6.
            result[i] = (char) (encodedStrings[start + i] ^ xor);
        }
        return new String(result);
    }
    /**
     * Flat table that every decodeString call slices by start and end. The call sites use
     * back-to-back ranges from 0 to 218, and slices are reused when the same key is written from
     * several branches.
     */
    private static short[] encodedStrings = {273, 269, 256, 280, 318, 278, 264, 271, 261, 270, 278, 10733, 10737, 10748,
             10724, 10690, 10729, 10724, 10733, 10744, 5698, 5697, 5696, 5748, 5704,
             5700, 5711, 5710, 5704, 1741, 1745, 1756, 1732, 1762, 1742, 1758, 1756,
             1745, 1752, 748, 752, 765, 741, 707, 762, 765, 751, 744, 744, 757, 753,
             761, 11343, 11347, 11358, 11334, 11360, 11341, 11354, 11345, 11355, 11354,
             11341, 22376, -27658, 1826, 1854, 1843, 1835, 1805, 1829, 1851, 1852,
             1846, 1853, 1829, 20447, 18181, 18377, 24905, 3469, 3473, 3484, 3460,
             3490, 3465, 3460, 3469, 3480, 2107, 2104, 2105, 23031, 24650, 3581, 3552,
             3575, 23613, 25984, -26242, -24947, 24260, 26489, -23427, -23823, 21267,
             1185, 1186, 1187, 1175, 1195, 1191, 1196, 1197, 1195, -30995, -27759,
             4832, 4860, 4849, 4841, 4815, 4835, 4851, 4849, 4860, 4853, 3413, 3410,
             3422, 3421, 12063, 12049, 12056, 29660, 31474, 16439, 19043, -29216, 22347,
             5585, 5590, 5572, 5571, 5608, 5571, 5598, 5594, 5586, 11800, 11780, 11785,
             11793, 11831, 11790, 11785, 11803, 11804, 11804, 11777, 11781, 11789,
             6326, 6279, 6298, 6294, 6295, 6288, 6279, 5514, 5526, 5531, 5507, 5541,
             5512, 5535, 5524, 5534, 5535, 5512, -8311, -8257, -8274, -8274, -8269,
             -8268, -8259, -8310, -8266, -8261, -8285, -8293, -8263, -8274, -8269,
             -8276, -8269, -8274, -8285, -16940, -16926, -16909, -16909, -16914,
             -16919, -16928, -16937, -16917, -16922, -16898, -16954, -16924, -16909,
             -16914, -16911, -16914, -16909, -16898};
}
