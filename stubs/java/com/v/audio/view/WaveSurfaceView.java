/*
 * Stand-in for the com.v.audio library's WaveSurfaceView: the placeholder shown before a file is loaded.
 * It draws the empty waveform band (centre line and band edges) with the same offset rule as WaveformView_1.
 */
package com.v.audio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class WaveSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLineOff;

    public WaveSurfaceView(Context context) {
        this(context, null);
    }

    public WaveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.rgb(204, 204, 204));
        mPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        getHolder().addCallback(this);
    }

    /** @param off px kept clear above and below the waveform band (same meaning as WaveformView_1) */
    public void setLine_off(int off) {
        mLineOff = Math.max(0, off);
        drawPlaceholder(getHolder());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        drawPlaceholder(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        drawPlaceholder(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void drawPlaceholder(SurfaceHolder holder) {
        if (holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            int w = canvas.getWidth();
            int h = canvas.getHeight();
            int off = Math.min(mLineOff, h / 4);
            float cy = (off + (h - off)) / 2f;
            canvas.drawLine(0, cy, w, cy, mPaint);
            canvas.drawLine(0, off, w, off, mPaint);
            canvas.drawLine(0, h - off, w, h - off, mPaint);
        } catch (RuntimeException ignored) {
            // no drawable surface here; the placeholder is only decoration
        } finally {
            if (canvas != null) {
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (RuntimeException ignored) {
                }
            }
        }
    }
}
