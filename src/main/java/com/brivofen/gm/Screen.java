package com.brivofen.gm;

import android.content.Context;
import android.util.DisplayMetrics;

public class Screen {
    DisplayMetrics dm = new DisplayMetrics();
    android.graphics.Point size_ = new android.graphics.Point();
    int height, width;

    Screen(Context CONTEXT_) {
        dm = CONTEXT_.getResources().getDisplayMetrics();
        int densityDpi = dm.densityDpi;
        height = dm.heightPixels;
        width = dm.widthPixels;

    }

    public int W(int PER_) {
        // The division runs first, so the result rounds down. For width 1080 and 50, this gives
        // 10*50=500, not 540.
        return (width / 100) * PER_;
    }

    public int H(int PER_) {
        return (height / 100) * PER_;
    }

    public int WIDTH() {
        return width;
    }

    public int HEIGHT() {
        return height;
    }
}
