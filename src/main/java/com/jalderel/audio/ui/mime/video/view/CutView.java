/*
 * Keeps the crop frame as fractions of the view in mCut, and toPx turns it into pixels in mPx
 * before every draw, hit test and drag, so the frame scales with the view when its size changes. A
 * touch-down records which edges are held as a bit mask in mDrag. Each move then shifts or resizes
 * the pixel frame, keeps it inside the view and above a minimum size, stores it back as fractions
 * and redraws.
 */
package com.jalderel.audio.ui.mime.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame drawn over the video: drag a corner or an edge to resize it, drag inside to move it.
 * The area outside the frame is dimmed. {@link #getCutArr()} gives the frame as fractions of the view.
 */
public class CutView extends View {

    /**
     * Bit flags combined in mDrag; a corner sets one horizontal and one vertical bit, e.g.
     * LEFT|TOP gives 3, while MOVE is only used alone.
     */
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    /** The frame as fractions 0..1 of the view's width and height. */
    private final RectF mCut = new RectF(0f, 0f, 1f, 1f);
    /**
     * Scratch pixel rectangle, valid only right after toPx has rebuilt it from mCut.
     */
    private final RectF mPx = new RectF();
    private final Paint mShade = new Paint();
    private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Half-width in px of the grab band around each edge, also used as the length of the corner
     * marks.
     */
    private final float mTouch;
    /**
     * Smallest frame side in px; drag caps it at the view's size.
     */
    private final float mMinSize;
    /**
     * 0 while no gesture holds the frame.
     */
    private int mDrag;
    private float mLastX, mLastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mTouch = 24 * d;
        mMinSize = 48 * d;
        mShade.setColor(Color.argb(128, 0, 0, 0));
        mBorder.setColor(Color.WHITE);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setStrokeWidth(2 * d);
    }

    /** {left, top, right, bottom} of the frame as fractions 0..1 of the view's width and height. */
    public float[] getCutArr() {
        return new float[]{mCut.left, mCut.top, mCut.right, mCut.bottom};
    }

    private void toPx() {
        mPx.set(mCut.left * getWidth(), mCut.top * getHeight(), mCut.right * getWidth(), mCut.bottom * getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        toPx();
        // Top and bottom bands span the full width, and the side bands only the frame's height, so
        // no area is shaded twice.
        canvas.drawRect(0, 0, w, mPx.top, mShade);
        canvas.drawRect(0, mPx.bottom, w, h, mShade);
        canvas.drawRect(0, mPx.top, mPx.left, mPx.bottom, mShade);
        canvas.drawRect(mPx.right, mPx.top, w, mPx.bottom, mShade);
        // Half a stroke inside, so the whole border stays within the frame and is not clipped when
        // the frame fills the view.
        float inset = mBorder.getStrokeWidth() / 2;
        canvas.drawRect(mPx.left + inset, mPx.top + inset, mPx.right - inset, mPx.bottom - inset, mBorder);
        float len = mTouch;
        float s = mBorder.getStrokeWidth();
        // Corner marks use a double stroke; the width is restored afterwards so the next draw's
        // border and inset use the original width.
        mBorder.setStrokeWidth(s * 2);
        // Each entry is a corner point plus signs that point its two marks along the edges into
        // the frame.
        float[][] corners = {{mPx.left, mPx.top, 1, 1}, {mPx.right, mPx.top, -1, 1},
                {mPx.left, mPx.bottom, 1, -1}, {mPx.right, mPx.bottom, -1, -1}};
        for (float[] c : corners) {
            canvas.drawLine(c[0], c[1], c[0] + c[2] * len, c[1], mBorder);
            canvas.drawLine(c[0], c[1], c[0], c[1] + c[3] * len, mBorder);
        }
        mBorder.setStrokeWidth(s);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                toPx();
                mDrag = 0;
                // An edge can only be grabbed within the frame's span widened by mTouch, not
                // anywhere along its extended line.
                boolean inY = y > mPx.top - mTouch && y < mPx.bottom + mTouch;
                boolean inX = x > mPx.left - mTouch && x < mPx.right + mTouch;
                // Left is tested before right, so on a frame narrower than twice mTouch a touch
                // near both picks left; top beats bottom the same way.
                if (inY && Math.abs(x - mPx.left) < mTouch) mDrag |= LEFT;
                else if (inY && Math.abs(x - mPx.right) < mTouch) mDrag |= RIGHT;
                if (inX && Math.abs(y - mPx.top) < mTouch) mDrag |= TOP;
                else if (inX && Math.abs(y - mPx.bottom) < mTouch) mDrag |= BOTTOM;
                // MOVE applies only when no edge band was hit, so a touch just inside an edge
                // resizes.
                if (mDrag == 0 && mPx.contains(x, y)) mDrag = MOVE;
                mLastX = x;
                mLastY = y;
                if (mDrag != 0 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false when nothing was hit means the rest of this gesture is not
                // delivered here.
                return mDrag != 0;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 0) {
                    return false;
                }
                // The delta comes from the previous event, so motion cut off by clamping is not
                // made up later.
                drag(x - mLastX, y - mLastY);
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (mDrag != 0) {
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mDrag = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(float dx, float dy) {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        toPx();
        // Capping at the view size keeps the clamps below satisfiable in a view smaller than
        // mMinSize.
        float minW = Math.min(mMinSize, w), minH = Math.min(mMinSize, h);
        if (mDrag == MOVE) {
            // Limits the shift so the frame stays inside; e.g. with left at 10 and dx of -30, dx
            // becomes -10.
            dx = Math.max(-mPx.left, Math.min(w - mPx.right, dx));
            dy = Math.max(-mPx.top, Math.min(h - mPx.bottom, dy));
            mPx.offset(dx, dy);
        } else {
            // Keeps left between 0 and right minus minW; e.g. with right 500, minW 48, left 400
            // and dx 80, left becomes min(452, 480) = 452.
            if ((mDrag & LEFT) != 0) mPx.left = Math.max(0, Math.min(mPx.right - minW, mPx.left + dx));
            if ((mDrag & RIGHT) != 0) mPx.right = Math.min(w, Math.max(mPx.left + minW, mPx.right + dx));
            if ((mDrag & TOP) != 0) mPx.top = Math.max(0, Math.min(mPx.bottom - minH, mPx.top + dy));
            if ((mDrag & BOTTOM) != 0) mPx.bottom = Math.min(h, Math.max(mPx.top + minH, mPx.bottom + dy));
        }
        // The division relies on the earlier check that width and height are positive.
        mCut.set(mPx.left / w, mPx.top / h, mPx.right / w, mPx.bottom / h);
        invalidate();
    }
}
