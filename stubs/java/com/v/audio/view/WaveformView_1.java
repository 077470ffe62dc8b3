/*
 * Stand-in for the com.v.audio library's WaveformView_1: draws the whole SoundFile's per-frame gains
 * scaled to the view's current width (redrawn when the size changes), with an optional selection highlight.
 */
package com.v.audio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.v.audio.utils.SoundFile;

public class WaveformView_1 extends View {

    private final Paint mWavePaint = new Paint();
    private final Paint mLinePaint = new Paint();
    private final Paint mSelectPaint = new Paint();
    private final Rect mClip = new Rect();
    private SoundFile mSoundFile;
    /** Frame gains scaled so the loudest frame is 1. */
    private float[] mHeights;
    private int mLineOffset;
    private boolean mShowSelectArea;

    public WaveformView_1(Context context) {
        this(context, null);
    }

    public WaveformView_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWavePaint.setColor(Color.rgb(0xFB, 0x7A, 0x2E));
        mWavePaint.setStrokeWidth(1f);
        mLinePaint.setColor(Color.rgb(204, 204, 204));
        mLinePaint.setStrokeWidth(1f);
        mSelectPaint.setColor(Color.argb(48, 0x3F, 0x6F, 0xD8));
        recomputeHeights(getResources().getDisplayMetrics().density);
    }

    /** @param offset px kept clear above and below the waveform band (same meaning as WaveSurfaceView) */
    public void setLine_offset(int offset) {
        mLineOffset = Math.max(0, offset);
        invalidate();
    }

    /** Toggles the translucent highlight over the waveform band. */
    public void showSelectArea(boolean show) {
        if (mShowSelectArea != show) {
            mShowSelectArea = show;
            invalidate();
        }
    }

    /** Length of the whole file in milliseconds, whatever the width; 0 when no file is set. */
    public int pixelsToMillisecsTotal() {
        SoundFile sf = mSoundFile;
        return sf == null ? 0 : sf.getDurationMs();
    }

    public void setSoundFile(SoundFile soundFile) {
        mSoundFile = soundFile;
        mHeights = null;
        if (soundFile != null) {
            float[] gains = soundFile.getFrameGains();
            float max = 0f;
            for (float g : gains) {
                max = Math.max(max, g);
            }
            mHeights = new float[gains.length];
            for (int i = 0; i < gains.length; i++) {
                mHeights[i] = max > 0f ? gains[i] / max : 0f;
            }
        }
        invalidate();
    }

    public SoundFile getSoundFile() {
        return mSoundFile;
    }

    /** Sets the centre line's width for the display density and redraws (the wave is one line per px). */
    public void recomputeHeights(float density) {
        mLinePaint.setStrokeWidth(Math.max(1f, density));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        int off = Math.min(mLineOffset, h / 4);
        float top = off;
        float bottom = h - off;
        float cy = (top + bottom) / 2f;
        float half = (bottom - top) / 2f;
        if (!canvas.getClipBounds(mClip)) {
            mClip.set(0, 0, w, h);
        }
        int from = Math.max(0, mClip.left);
        int to = Math.min(w, mClip.right);
        if (mShowSelectArea) {
            canvas.drawRect(from, top, to, bottom, mSelectPaint);
        }
        canvas.drawLine(from, cy, to, cy, mLinePaint);
        float[] heights = mHeights;
        if (heights == null || heights.length == 0) {
            return;
        }
        int n = heights.length;
        for (int x = from; x < to; x++) {
            int f0 = (int) ((long) x * n / w);
            int f1 = Math.max(f0 + 1, (int) ((long) (x + 1) * n / w));
            float v = 0f;
            for (int f = f0; f < f1 && f < n; f++) {
                v = Math.max(v, heights[f]);
            }
            float dy = Math.max(0.5f, v * half);
            canvas.drawLine(x + 0.5f, cy - dy, x + 0.5f, cy + dy, mWavePaint);
        }
    }
}
