/*
 * Handles the keyboard action key for one of two targets, picked by kind.
 */
package com.yandex.passport.internal.ui.util;

import android.view.KeyEvent;
import android.widget.TextView;

import widget.ImageViewCreator;
import com.yandex.passport.internal.ui.domik.common.ResendSmsAction;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(int kind, Object o) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (kind) {
            case 0:
                int imeActionDone = 6;
                // Returning false for any action other than Done (6) lets the default handling
                // run. Only Done triggers the resend on the target.
                if (actionId != imeActionDone) {
                    return false;
                }
                ((ResendSmsAction) target).invoke();
                return true;
            default:
                // Every other kind calls onDone for any action and always consumes the event.
                ImageViewCreator creator = (ImageViewCreator) this.target;
                creator.onDone();
                return true;
        }
    }
}
