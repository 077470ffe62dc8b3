package com.jalderel.audio.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of strings: the selected item is drawn in the middle, larger and darker, with
 * its neighbours above and below. Dragging moves the list; on release the item nearest the middle
 * stays selected.
 */
public class PickerView extends View {

    /** Rows visible at once when the view is not given a height. */
    private static final int VISIBLE_ROWS = 5;

    private final List<String> data = new ArrayList<>();
    /**
     * Index into data. It stays within 0 to size-1, and is 0 when data is empty.
     */
    private int selected;
    /** How far the list is dragged from the selected item's rest position, in px. */
    private float offset;
    private float lastY;
    /**
     * Compared on release, so the listener fires only when the drag changed the selection.
     */
    private int selectedAtDown;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener listener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    public void setData(List<String> items, int selectedIndex) {
        data.clear();
        data.addAll(items);
        selected = data.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The selected item's text, "" when there is no data.
     */
    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(selected);
    }

    private float itemHeight() {
        // Five rows share the laid-out height, so 180 px gives 36 px rows. Before layout, a 36 dp
        // row is assumed.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS
                : 36 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The view is 64 dp wide and five 36 dp rows tall, unless the parent's spec fixes or
        // limits the size.
        setMeasuredDimension(resolveSize((int) (64 * density), widthMeasureSpec),
                resolveSize((int) (VISIBLE_ROWS * 36 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowHeight = itemHeight();
        float middle = getHeight() / 2f;
        // i runs from -3 to 3, one row beyond each visible edge. An item scrolling in is therefore
        // drawn before it reaches the edge.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = middle + i * rowHeight + offset;
            // 0 in the middle, 1 one row away; size and darkness fall off with it.
            float distance = Math.min(Math.abs(y - middle) / rowHeight, VISIBLE_ROWS / 2f);
            // At distance 1 the text is 0.48 of a row at alpha 165. The floors of 0.3 and 0.2 keep
            // far rows faint but never gone.
            paint.setTextSize(rowHeight * Math.max(0.3f, 0.6f - 0.12f * distance));
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - 0.35f * distance)));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Moves the baseline so that the text's vertical centre, not its baseline, sits on y.
            canvas.drawText(data.get(index), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to drag. Returning false leaves the touch to the parent.
        if (data.isEmpty()) {
            return false;
        }
        float rowHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                selectedAtDown = selected;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by more than half a row brings the previous item to the middle.
                while (offset > rowHeight / 2 && selected > 0) {
                    selected--;
                    offset -= rowHeight;
                }
                while (offset < -rowHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += rowHeight;
                }
                // At the first or last item the loops stop. This clamp then lets the list go at
                // most half a row past its end.
                offset = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The nearest item is already the selected one; it settles in the middle.
                offset = 0;
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Only a completed gesture counts as a click; a cancel does not.
                    performClick();
                }
                // A cancelled gesture still reports a changed selection.
                if (selected != selectedAtDown && listener != null) {
                    listener.onSelect(getSelectedText());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
