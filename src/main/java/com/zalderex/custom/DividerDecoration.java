/*
 * Draws a horizontal divider drawable under every visible item of a RecyclerView. The constructor
 * resolves the divider from a theme attribute and, if that lookup throws, loads a fixed drawable
 * resource instead. onDraw then reuses that one drawable for each child.
 */
package com.zalderex.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fullstory.FS;
import com.zalderex.R;
import com.zalderex.utils.GeneralUtil;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerDecoration(Context context) {
        try {
            this.divider = GeneralUtil.getDividerFromAttr(R.attr.divider);
        } catch (Exception e) {
            this.divider = FS.Resources_getDrawable(context.getResources(), R.drawable.divider);
        }
    }

    // Draws the divider below each child, inside the parent's horizontal padding.
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts at the child's bottom edge plus its bottom margin and is as tall
            // as the drawable's intrinsic height; a child ending at 200 px with an 8 px margin and
            // a 2 px divider gets bounds from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
