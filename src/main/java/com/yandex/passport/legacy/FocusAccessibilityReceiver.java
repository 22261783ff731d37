/*
 * Moves accessibility focus to a title view whenever a result arrives through this ResultReceiver.
 * It clears focus on the anchor view if there is one, gives input focus to the title, marks the
 * title accessibility-focused and reads its text aloud. Nothing happens when the title is null.
 */
package com.yandex.passport.legacy;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

public final class FocusAccessibilityReceiver extends ResultReceiver {

    public final View anchorView;
    public final TextView titleView;

    public FocusAccessibilityReceiver(final Handler handler, final TextView titleView, final View anchorView) {
        super(handler);
        this.titleView = titleView;
        this.anchorView = anchorView;
    }

    /**
     * resultCode and resultData are ignored, so any result, whatever its code or bundle, triggers
     * the same focus move.
     */
    @Override
    public final void onReceiveResult(final int resultCode, final Bundle resultData) {
        final TextView titleView = this.titleView;
        if (titleView != null) {

            View anchorView = this.anchorView;
            if (anchorView != null) {
                anchorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
            }

            titleView.requestFocus();

            if (titleView != null) {
                titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            }

            if (titleView != null) {
                titleView.announceForAccessibility(titleView.getText());
            }

        }
    }

}
