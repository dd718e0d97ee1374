/*
 * Reads the display's pixel size once and returns whole-pixel percentages of it.
 */
package com.brivofen.gm;

import android.content.Context;
import android.util.DisplayMetrics;

public class Screen {
    DisplayMetrics dm = new DisplayMetrics();
    android.graphics.Point size = new android.graphics.Point();
    int height, width;

    Screen(Context context) {
        dm = context.getResources().getDisplayMetrics();
        height = dm.heightPixels;
        width = dm.widthPixels;

    }

    /**
     * Integer division runs first, so 1080 wide at 50 gives 540, but 1079 gives 500.
     */
    public int W(int percent) {
        return (width / 100) * percent;
    }

    public int H(int percent) {
        return (height / 100) * percent;
    }

    public int WIDTH() {
        return width;
    }

    public int HEIGHT() {
        return height;
    }
}
