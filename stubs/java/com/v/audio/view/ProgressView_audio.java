/* Stand-in for the com.v.audio library's ProgressView_audio: a horizontal bar filled to the
 * percentage given with setProgress (the recording page shows the live input level with it). */
package com.v.audio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView_audio extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public ProgressView_audio(Context context) {
        this(context, null);
    }

    public ProgressView_audio(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.rgb(251, 122, 46));
    }

    /** @param progress 0..100, clamped */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
