/*
 * Draws a filled, anti-aliased circle at the center of the view. Its color and radius come from
 * the Cicle_View styleable attributes, with white and 10 pixels as defaults. setColor replaces the
 * color and invalidates the view, so the next draw paints the circle in the new color.
 */
package com.jalderel.audio.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.jalderel.audio.R;

public class CicleView extends View {


    private int mColor = Color.WHITE;
    private Paint paint;
    private int radius=10;

    public CicleView(Context context) {
        this(context, null);
        init(context, null);

    }

    public CicleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);

    }

    public CicleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        // Below API 18 the view is drawn on a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Cicle_View);
        // The defaults apply when attrs is null.
        mColor = typedArray.getColor(R.styleable.Cicle_View_cicle_color, mColor);
        // The dimension is converted to whole pixels by truncation, so 10.7px becomes 10.
        radius = typedArray.getDimensionPixelOffset(R.styleable.Cicle_View_cicle_radius, radius);
        typedArray.recycle();

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);

        // The center uses integer division, so a view 41 pixels square centers the circle at
        // 20,20.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);

    }

    public void setColor(int color) {
        this.mColor = color;
        this.invalidate();
    }
}
