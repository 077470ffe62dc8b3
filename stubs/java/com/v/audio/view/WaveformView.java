/* Stand-in for the com.v.audio library's WaveformView: a live waveform of levels given one by one
 * with addLevel (0..100), drawn as centred bars, the newest at the right edge. */
package com.v.audio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WaveformView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> mLevels = new ArrayList<>();
    private final float mStep;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStep = 3 * getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.rgb(251, 122, 46));
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Appends a level (0..100, clamped); only as many as the width shows are kept. */
    public void addLevel(int level) {
        mLevels.add(Math.max(0, Math.min(100, level)));
        int keep = Math.max(1, (int) (getWidth() / mStep) + 1);
        while (mLevels.size() > keep) {
            mLevels.remove(0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        for (int i = 0; i < mLevels.size(); i++) {
            float x = getWidth() - (mLevels.size() - 1 - i) * mStep;
            float half = Math.max(1f, cy * mLevels.get(i) / 100f);
            canvas.drawLine(x, cy - half, x, cy + half, mPaint);
        }
    }
}
