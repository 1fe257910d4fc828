/*
 * Turns touches that land outside a dialog's content area into events the dialog handles as
 * outside touches, and leaves touches inside alone. The content bounds are rebuilt on each touch
 * from the content view's position plus the insets captured at construction.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int insetLeft;
    private final int insetTop;
    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect decorInsets) {
        this.dialog = dialog;
        insetLeft = decorInsets.left;
        insetTop = decorInsets.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Insets shift the box without resizing it: left 0, inset 24 and width 300 give x from 24
        // to 324.
        View decor = view.findViewById(android.R.id.content);
        int left = decor.getLeft() + insetLeft;
        int right = left + decor.getWidth();
        int top = decor.getTop() + insetTop;
        int bottom = top + decor.getHeight();
        RectF boundsToCheck = new RectF(left, top, right, bottom);
        if (boundsToCheck.contains(event.getX(), event.getY())) {
            // Not consumed, so the view's normal touch handling continues.
            return false;
        } else {
            MotionEvent alternateEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                alternateEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Before API 28 the copy becomes ACTION_DOWN just past the slop margin, above and left
            // of the window; a slop of 16 puts it at (-17, -17).
            if (Build.VERSION.SDK_INT < 28) {
                alternateEvent.setAction(MotionEvent.ACTION_DOWN);
                alternateEvent.setLocation(-(touchSlop + 1), -(touchSlop + 1));
            }
            view.performClick();
            return dialog.onTouchEvent(alternateEvent);
        }
    }
}
