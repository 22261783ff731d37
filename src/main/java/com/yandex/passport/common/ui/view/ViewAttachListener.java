/*
 * Attach-state listener whose kind picks its behaviour. Kinds 0 and 1 act only on detach: they
 * remove themselves from the prepare view and cancel a pending runnable posted to the other view.
 * Other kinds act only on attach: they remove themselves, then hand the view's lifecycle owner to
 * a CallDispatcher. Because the listener removes itself before acting, it does not act again
 * through that view.
 */
package com.yandex.passport.common.ui.view;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.yandex.mobile.ads.impl.E3_2;
import com.yandex.passport.internal.core.accounts.CallDispatcher;

import app.dispatch.DispatchRunnable;
import views.AttachableView;
import widget.CallbackView;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
   public final Object callback;
   public final int kind;
   public final View prepare;
   public final View view;

   /**
    * The type of callback depends on kind: an E3_2 runnable for kind 0, a DispatchRunnable for
    * kind 1, and a CallDispatcher otherwise.
    */
   public ViewAttachListener(View prepare, View view, Object callback, int kind) {
      this.kind = kind;
      this.prepare = prepare;
      this.view = view;
      this.callback = callback;
   }

   private final void ignoreAttached(View view) {
   }

   private final void ignoreDetached(View view) {
   }

   private final void ignoreViewEvent(View view) {
   }

   @Override
   public final void onViewAttachedToWindow(View attachedView) {
      switch(this.kind) {
         case 0:
         case 1:
            break;
         default:
            ((AttachableView)this.prepare).removeOnAttachStateChangeListener(this);
            AttachableView attachableView = (AttachableView)this.view;
            // ViewTreeLifecycleOwner may find no owner. In that case nothing is observed, and
            // since the listener has already been removed it does not retry.
            LifecycleOwner owner = ViewTreeLifecycleOwner.get(attachableView);
            if (owner != null) {
               ((CallDispatcher)this.callback).observeLifecycle(owner, attachableView);
            }
      }

   }

   @Override
   public final void onViewDetachedFromWindow(View detachedView) {
      switch(this.kind) {
         case 0:
            this.prepare.removeOnAttachStateChangeListener(this);
            E3_2 runnable = (E3_2)this.callback;
            ((LottieAnimationView)this.view).removeCallbacks(runnable);
            break;
         case 1:
            ((CallbackView)this.prepare).removeOnAttachStateChangeListener(this);
            ((CallbackView)this.view).removeCallbacks((DispatchRunnable)this.callback);
            break;
         default:
            break;
      }

   }
}
