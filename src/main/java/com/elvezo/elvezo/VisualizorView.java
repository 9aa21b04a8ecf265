/*
 * A custom view that draws a scrolling, filled level graph in a single colour. Each enqueue call
 * turns a float into a pixel height, drops the three oldest columns and appends that height three
 * times; onDraw then fills the area under the stored heights. The height list has one entry per
 * pixel column plus one, and it is reset to zeros whenever the width changes. Until the first size
 * change the list is null, so enqueue stores nothing.
 */
package com.elvezo.elvezo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

public class VisualizorView extends View {
    private Paint paint = new Paint();
    private int color;
    ArrayList<Integer> data = null;
    private int maxWidth;
    private int maxHeight;
    private float smoothing;

    public VisualizorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.VisualizorView,
                0,0);

        try {
            // The first attribute of the VisualizorView styleable is the fill colour, and it
            // defaults to 0 when unset.
            color = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }

        maxWidth = 0;
        maxHeight = 0;
        smoothing = 0.2f;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // With w + 1 entries, x runs from 0 to w inclusive, so the graph reaches the right
            // edge.
            data = new ArrayList<>(Collections.nCopies(w + 1, 0));
            maxWidth = w;
        }
        if (h != oldh) {
            maxHeight = h;
        }
    }

    private void drawCircle(Canvas canvas) {
        int x = getMeasuredWidth();
        int y = getMeasuredHeight();
        int radius;
        // fit the circle into the smaller half-dimension with a 10px margin
        radius = Math.min(x/2, y/2) - 10;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawCircle(x/2, y/2, radius, paint);

        // center text
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(50);
        canvas.drawText("Hello world", x/2, y/2, paint);
    }

    private void drawArray(Canvas canvas, ArrayList<Integer> lines) {
        Path path = new Path();
        // The path starts at bottom-left and subtracts each height from maxHeight because y grows
        // downward, then closes along the bottom into a fillable shape.
        path.moveTo(0, maxHeight);
        if (lines != null) {
            for (int x = 0; x < lines.size(); x++) {
                path.lineTo(x, maxHeight - lines.get(x));
            }
        }
        path.lineTo(maxWidth, maxHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    public void enqueue(float value) {
        // With smoothing 0.2 and maxHeight 200, value 0 gives 0, value 0.1 gives 200 * (1 -
        // 0.2/1.1) = 163, and value 1 gives 195.
        Integer height = (int) (maxHeight * (1f - (smoothing/(value * 9f + smoothing))));
        // Heights above maxHeight only arise when value * 9 + smoothing is negative.
        if (height > maxHeight) {
            height = maxHeight;
        }
        // enqueue
        if (data != null) {
            // Three removals and three additions keep the size fixed, so each sample spans three
            // pixel columns.
            data.remove(0); data.remove(0); data.remove(0);
            data.add(height); data.add(height); data.add(height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
        drawArray(canvas, data);
    }
}
