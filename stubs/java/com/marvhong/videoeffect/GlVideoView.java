/*
 * Stand-in for the com.marvhong.videoeffect library's GlVideoView (a GL video renderer): a plain View
 * with a black background; the app calls none of its members yet.
 */
package com.marvhong.videoeffect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class GlVideoView extends View {

    public GlVideoView(Context context) {
        this(context, null);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
