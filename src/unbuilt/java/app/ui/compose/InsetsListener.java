/*
 * Mirrors insets received in f into the host. Each call to f stores them as pendingInsets and
 * updates host.outerInsets; innerInsets and InsetsHost.apply follow at once only when neither
 * animating nor deferred is set. Otherwise the pending insets wait for onAnimationEnd, or for run,
 * which f posts to the view on API 30.
 */
package app.ui.compose;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import app.android.util.AndroidUtils;

import t1.j0_2;
import t1.l0_2;

public final class InsetsListener implements Runnable, t1.r_2, View.OnAttachStateChangeListener {
    public boolean animating;
    public final int consumeMode;
    public boolean deferred;
    public final InsetsHost host;
    public WindowInsets lastInsets;
    public l0_2 pendingInsets;

    public InsetsListener(InsetsHost insetsHost) {
        int mode;
        // consumeMode is 0 when the host consumes insets and 1 otherwise.
        if (!insetsHost.consumesInsets) {
            mode = 1;
        } else {
            mode = 0;
        }
        this.consumeMode = mode;
        this.host = insetsHost;
    }

    public final void onAnimationEnd(t1.Z_2 animation) {
        this.animating = false;
        this.deferred = false;
        l0_2 insets = this.pendingInsets;
        // Both inner and outer insets are refreshed only when animation.a.a() is non-zero and
        // insets are pending; the pending value is dropped either way.
        if (animation.a.a() != 0L && insets != null) {
            InsetsHost insetsHost = this.host;
            j0_2 insetsHolder = insets.a;
            insetsHost.innerInsets.update(AndroidUtils.toRect(insetsHolder.f(8)));
            insetsHost.outerInsets.update(AndroidUtils.toRect(insetsHolder.f(8)));
            InsetsHost.apply(insetsHost, insets);
        }
        this.pendingInsets = null;
    }

    @Override
    public final l0_2 f(View view, l0_2 insets) {
        this.pendingInsets = insets;
        InsetsHost insetsHost = this.host;
        j0_2 insetsHolder = insets.a;
        insetsHost.outerInsets.update(AndroidUtils.toRect(insetsHolder.f(8)));
        if (this.animating) {
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.deferred) {
            insetsHost.innerInsets.update(AndroidUtils.toRect(insetsHolder.f(8)));
            InsetsHost.apply(insetsHost, insets);
        }
        // When the host consumes insets, l0_2.b is returned in place of the insets received.
        return insetsHost.consumesInsets ? l0_2.b : insets;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Asks for insets to be dispatched again once the view is attached.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // If onAnimationEnd already cleared animating, a posted run does nothing; outer insets
        // need no update here because f already set them.
        if (this.animating) {
            this.animating = false;
            this.deferred = false;
            l0_2 insets = this.pendingInsets;
            if (insets != null) {
                InsetsHost insetsHost = this.host;
                InsetsValues insetsValues = AndroidUtils.toRect(insets.a.f(8));
                insetsHost.innerInsets.update(insetsValues);
                InsetsHost.apply(insetsHost, insets);
                this.pendingInsets = null;
            }
        }
    }
}
