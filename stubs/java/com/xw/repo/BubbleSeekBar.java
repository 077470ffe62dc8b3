/*
 * Stand-in for the com.xw.repo BubbleSeekBar library: a seek bar over a float range with optional
 * sections (values snap to them), drawn as track, coloured track up to the thumb, thumb and optional
 * texts, configured through getConfigBuilder()...build().
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private float mMin = 0f;
    private float mMax = 100f;
    /** Always snapped and rounded to one decimal; read from any thread. */
    private volatile float mProgress = 0f;
    private boolean mFloatType;
    private int mSectionCount;
    private int mTrackColor = Color.rgb(0xDD, 0xDD, 0xDD);
    private int mSecondTrackColor = Color.rgb(0xFB, 0x7A, 0x2E);
    private boolean mShowSectionText;
    private int mSectionTextColor = Color.rgb(0x99, 0x99, 0x99);
    private boolean mShowThumbText;
    private int mThumbTextColor = Color.rgb(0x33, 0x33, 0x33);
    private OnProgressChangedListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads its own styled attributes (range, colours, sections) from
     * attrs, this stub only hands attrs to View. A layout therefore configures nothing here, and
     * every setting comes through getConfigBuilder().
     */
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        setClickable(true);
    }

    /** A builder holding this bar's current configuration; build() applies it. */
    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this);
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    /** The value, rounded to one decimal (snapped to a section when sections are set). */
    public float getProgressFloat() {
        return mProgress;
    }

    /** Sets the value (clamped and snapped) and tells the listener with fromUser=false. */
    public void setProgress(float progress) {
        mProgress = normalize(progress);
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, getProgress(), mProgress, false);
            mListener.getProgressOnFinally(this, getProgress(), mProgress, false);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    private float normalize(float value) {
        float lo = Math.min(mMin, mMax);
        float hi = Math.max(mMin, mMax);
        float v = Math.max(lo, Math.min(hi, value));
        if (mSectionCount > 0 && hi > lo) {
            float step = (hi - lo) / mSectionCount;
            v = lo + Math.round((v - lo) / step) * step;
        }
        if (!mFloatType) {
            v = Math.round(v);
        }
        v = Math.round(v * 10f) / 10f;
        return Math.max(lo, Math.min(hi, v));
    }

    private String format(float v) {
        return mFloatType ? String.valueOf(Math.round(v * 10f) / 10f) : String.valueOf(Math.round(v));
    }

    private float thumbRadius() {
        return 8 * mDensity;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius() + 4 * mDensity;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius() - 4 * mDensity;
    }

    private float trackY() {
        float textRow = mPaint.getTextSize() + 6 * mDensity;
        return getPaddingTop() + textRow + thumbRadius();
    }

    private float fraction() {
        float range = mMax - mMin;
        return range == 0f ? 0f : Math.max(0f, Math.min(1f, (mProgress - mMin) / range));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textRow = mPaint.getTextSize() + 6 * mDensity;
        int wanted = (int) (getPaddingTop() + getPaddingBottom() + 2 * textRow + 2 * thumbRadius() + 0.5f);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * This stub draws no bubble. The library shows a bubble with the value above the thumb while
     * it is dragged, but here at most the plain thumb text is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return;
        }
        float y = trackY();
        float thumbX = left + (right - left) * fraction();

        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * mDensity);
        mPaint.setColor(mTrackColor);
        canvas.drawLine(left, y, right, y, mPaint);
        mPaint.setColor(mSecondTrackColor);
        canvas.drawLine(left, y, thumbX, y, mPaint);
        canvas.drawCircle(thumbX, y, thumbRadius(), mPaint);

        if (mShowSectionText) {
            mPaint.setColor(mSectionTextColor);
            float ty = y + thumbRadius() + 4 * mDensity + mPaint.getTextSize();
            int sections = mSectionCount > 0 && mSectionCount <= 10 ? mSectionCount : 1;
            for (int i = 0; i <= sections; i++) {
                float v = mMin + (mMax - mMin) * i / sections;
                canvas.drawText(format(v), left + (right - left) * i / sections, ty, mPaint);
            }
        }
        if (mShowThumbText) {
            mPaint.setColor(mThumbTextColor);
            canvas.drawText(format(mProgress), thumbX, y - thumbRadius() - 4 * mDensity, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Here any touch on the bar jumps the value to the touch point. The library by default
            // starts a drag only when the thumb itself is touched, unless touch-to-seek is turned
            // on.
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                trackTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                trackTo(event.getX());
                performClick();
                if (mListener != null) {
                    mListener.getProgressOnActionUp(this, getProgress(), mProgress);
                    mListener.getProgressOnFinally(this, getProgress(), mProgress, true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.getProgressOnFinally(this, getProgress(), mProgress, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTo(float x) {
        float left = trackLeft();
        float right = trackRight();
        float f = right > left ? Math.max(0f, Math.min(1f, (x - left) / (right - left))) : 0f;
        float value = normalize(mMin + (mMax - mMin) * f);
        if (value != mProgress) {
            mProgress = value;
            invalidate();
            if (mListener != null) {
                mListener.onProgressChanged(this, getProgress(), mProgress, true);
            }
        }
    }

    /** Configuration of a BubbleSeekBar; each setter returns the builder, build() applies it. */
    public static class BubbleConfigBuilder {
        private final BubbleSeekBar mBar;
        private float min;
        private float max;
        private float progress;
        private boolean floatType;
        private int sectionCount;
        private int secondTrackColor;
        private boolean showSectionText;
        private int sectionTextColor;
        private boolean showThumbText;
        private int thumbTextColor;

        BubbleConfigBuilder(BubbleSeekBar bar) {
            mBar = bar;
            min = bar.mMin;
            max = bar.mMax;
            progress = bar.mProgress;
            floatType = bar.mFloatType;
            sectionCount = bar.mSectionCount;
            secondTrackColor = bar.mSecondTrackColor;
            showSectionText = bar.mShowSectionText;
            sectionTextColor = bar.mSectionTextColor;
            showThumbText = bar.mShowThumbText;
            thumbTextColor = bar.mThumbTextColor;
        }

        public BubbleConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public BubbleConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public BubbleConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        /** Keep one decimal instead of whole numbers. */
        public BubbleConfigBuilder floatType() {
            this.floatType = true;
            return this;
        }

        /** Splits the range into this many equal steps; values snap to them. */
        public BubbleConfigBuilder sectionCount(int count) {
            this.sectionCount = Math.max(0, count);
            return this;
        }

        public BubbleConfigBuilder secondTrackColor(int color) {
            this.secondTrackColor = color;
            return this;
        }

        public BubbleConfigBuilder showSectionText() {
            this.showSectionText = true;
            return this;
        }

        public BubbleConfigBuilder sectionTextColor(int color) {
            this.sectionTextColor = color;
            return this;
        }

        public BubbleConfigBuilder showThumbText() {
            this.showThumbText = true;
            return this;
        }

        public BubbleConfigBuilder thumbTextColor(int color) {
            this.thumbTextColor = color;
            return this;
        }

        /** Applies the configuration to the bar and redraws it. */
        public void build() {
            mBar.mMin = min;
            mBar.mMax = max;
            mBar.mFloatType = floatType;
            mBar.mSectionCount = sectionCount;
            mBar.mSecondTrackColor = secondTrackColor;
            mBar.mShowSectionText = showSectionText;
            mBar.mSectionTextColor = sectionTextColor;
            mBar.mShowThumbText = showThumbText;
            mBar.mThumbTextColor = thumbTextColor;
            mBar.mProgress = mBar.normalize(progress);
            mBar.requestLayout();
            mBar.invalidate();
        }
    }
}
