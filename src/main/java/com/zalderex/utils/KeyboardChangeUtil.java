/*
 * Detects soft-keyboard visibility by watching global layout passes on a content view. On each
 * pass it compares the root view's height with the visible window frame. Callers register with
 * addKeyboardListener and stop callbacks with removeKeyboardListener, which removes the same
 * listener instance. Every layout pass reports either opened or hidden, so the same state can be
 * reported many times in a row.
 */
package com.zalderex.utils;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zalderex.MainApplication;

public class KeyboardChangeUtil {

    private final OnKeyboardFocusChangeListener onKeyboardFocusChangeListener;
    private final ViewGroup content;
    private final View rootView;

    public KeyboardChangeUtil(OnKeyboardFocusChangeListener onKeyboardFocusChangeListener, ViewGroup content, View rootView) {
        this.onKeyboardFocusChangeListener = onKeyboardFocusChangeListener;
        this.content = content;
        this.rootView = rootView;
    }

    /**
     * A null content view turns both this and the removal into no-ops, so no callbacks arrive.
     */
    public void addKeyboardListener() {
        if (content != null) {
            content.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        }
    }

    public void removeKeyboardListener() {
        if (content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    private final ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Without a callback nothing is measured; with one, rootView must be non-null.
            if (onKeyboardFocusChangeListener != null) {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // The height of the root view hidden from the visible frame. For example, at a
                // density of 2.0 the 50 dp threshold is 100 px, so a 700 px gap reports opened and
                // a 60 px gap reports hidden.
                int heightDiff = rootView.getHeight() - r.height();
                int openThreshold = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, MainApplication.getAppContext().getResources().getDisplayMetrics()));
                if (heightDiff > openThreshold) {
                    onKeyboardFocusChangeListener.onKeyboardOpened();
                } else {
                    onKeyboardFocusChangeListener.onKeyboardHidden();
                }
            }
        }
    };

    public interface OnKeyboardFocusChangeListener {
        void onKeyboardOpened();
        void onKeyboardHidden();
    }
}
