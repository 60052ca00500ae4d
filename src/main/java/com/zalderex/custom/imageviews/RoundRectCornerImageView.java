/*
 * Image view that clips its drawing to a rectangle with rounded top corners and square bottom
 * corners. The path is created once in each constructor, then rebuilt from the current width and
 * height on every onDraw and applied as a clip before the superclass draws the image.
 */
package com.zalderex.custom.imageviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundRectCornerImageView extends ImageView {

    /**
     * Set by initPath in every constructor; onDraw uses it with no null check, so any new
     * constructor must call initPath too.
     */
    private Path path;
    private RectF rect;
    private float[] cornerRadii;
    /**
     * Canvas units, so this is 4 pixels on any screen, not scaled by density.
     */
    private final float radius = 4.0f;

    public RoundRectCornerImageView(Context ctx) {
        super(ctx);
        initPath();
    }

    public RoundRectCornerImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initPath();
    }

    public RoundRectCornerImageView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initPath();
    }

    private void initPath() {
        path = new Path();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so the clip follows the current size: a 200 x 100 view gives a rect
        // from (0,0) to (200,100) with 4-pixel arcs at its two top corners.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // only the top-left and top-right corners are rounded
        cornerRadii = new float[8];
        // Radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // indices 0 to 3 cover the top corners and 4 to 7 keep their default 0.
        cornerRadii[0] = radius;
        cornerRadii[1] = radius;
        cornerRadii[2] = radius;
        cornerRadii[3] = radius;
        // addRoundRect appends a contour, so without reset every earlier frame's shape would pile
        // up in the path.
        path.reset();
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        // Only drawing done after clipPath is cut to the shape, which is why the superclass draws
        // afterwards.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

}
