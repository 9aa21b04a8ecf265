/*
 * Draws a scrolling level graph as a filled area rising from the bottom edge. onSizeChanged sizes
 * a list with one sample per horizontal pixel and records the height. enqueue maps each incoming
 * level to a pixel height and scrolls it into the end of that list. onDraw turns the list into a
 * closed path. Until the first size change the list is null and enqueue only requests a redraw.
 */
package com.elvezo.elvezo.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.elvezo.elvezo.R;

import java.util.ArrayList;
import java.util.Collections;

public class VisualizorView extends View {
    ArrayList<Integer> data = null;
    private int maxHeight;
    private int maxWidth;
    private float smoothing;
    private int color;

    private Paint paint = new Paint();

    public VisualizorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.VisualizorView,
                0, 0);
        try {
            // The colour comes from the first attribute of the styleable set, with 0 as the
            // fallback. The finally block recycles the TypedArray even if reading fails.
            color = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
        maxHeight = 0;
        maxWidth = 0;
        smoothing = 0.2f;
    }



    /**
     * Entry i becomes the point at x = i, so with w + 1 entries the outline spans x from 0 to w.
     * Starting and ending on the bottom edge closes the shape underneath.
     */
    private void drawArray(Canvas canvas, ArrayList<Integer> arr){
        Path p = new Path();
        p.moveTo(0, maxHeight);
        if(arr != null){
            for(int i = 0; i < arr.size(); i++){
                p.lineTo(i, maxHeight - arr.get(i));
            }
        }

        p.lineTo(maxWidth, maxHeight);
        p.close();
        canvas.drawPath(p, paint);
    }

    private void drawCircle(Canvas canvas){
        int x = getMeasuredWidth();
        int y = getMeasuredHeight();
        int radius;
        radius = x > y ? y/2 - 10 : x/2 - 10;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawCircle(x / 2, y / 2, radius, paint);

        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(50);
        canvas.drawText("Hello world", x / 2, y / 2, paint);
    }

    // Shifts the graph left by three samples and appends the new level three times.
    public void enqueue(float value){
        // With smoothing 0.2 and maxHeight 100, value 0 gives 0 and value 0.2 gives 100 * (1 -
        // 0.2/2.0) = 90. Larger values approach 100 without reaching it.
        Integer v = (int) (maxHeight * (1 - (smoothing / (smoothing + (value * 9)))));
        if(v > maxHeight){
            v = maxHeight;
        }
        if(data != null) {
            data.remove(0);
            data.remove(0);
            data.remove(0);
            data.add(v);
            data.add(v);
            data.add(v);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(color);
        drawArray(canvas, data);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if(w != oldw) {
            // Any width change discards old samples and refills the list with w + 1 zeros. enqueue
            // keeps that length fixed by removing three entries for every three it adds.
            data = new ArrayList<Integer>(Collections.nCopies(w + 1, 0));
            maxWidth = w;
        }
        if(h != oldh){
            maxHeight = h;
        }
    }
}
