/*
 * Runs the looping hand-tap splash animation over four views found in the activity layout. The
 * hand rises, a glow appears and a ripple expands, then the hand drops and fades while the content
 * panel slides in from above and later slides back out. startAnimation builds a fresh AnimatorSet
 * on each call and keeps it in animatorSet. The set's listener calls resetState and restarts the
 * set at each end until it is cancelled. cancelAnimation stops the set, restores the start pose
 * and clears the field, so start and cancel can alternate as window focus changes.
 */
package ru.yandex.searchlib.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.util.ViewUtils;

class HandSplashAnimationHolder implements SplashAnimationHolder {

    /**
     * Distance in pixels the hand rises before dropping, read from a dimension resource.
     */
    public final int offsetPx;
    public final View rootView;
    public final View handView;
    public final ImageView rippleView;
    public final ImageView glowView;

    public AnimatorSet animatorSet;

    public HandSplashAnimationHolder(@NonNull final NewSplashActivity activity) {
        rootView = activity.findViewById(R.id.root);
        ViewUtils.requireView(rootView);
        handView = activity.findViewById(R.id.hand);
        ViewUtils.requireView(handView);
        rippleView = (ImageView) activity.findViewById(R.id.ripple);
        ViewUtils.requireView(rippleView);
        glowView = (ImageView) activity.findViewById(R.id.glow);
        ViewUtils.requireView(glowView);
        offsetPx = activity.getResources().getDimensionPixelOffset(R.dimen.sl_splash_offset);
    }

    @Override
    public final void resetState() {
        glowView.setAlpha(0f);
        handView.setTranslationY(0);
        handView.setAlpha(1.0f);
        rippleView.setAlpha(0.0f);
        // Puts the panel one full height above its place, which is the pose showContent starts
        // from; while the height is still 0 this moves nothing.
        rootView.setTranslationY(-rootView.getHeight());
    }

    @Override
    public final void startAnimation() {

        // Heights and the offset are read when this method runs, so the set must be built after
        // layout, and a later size change needs a new set.
        ObjectAnimator handMoveUp = ObjectAnimator.ofFloat(handView, View.TRANSLATION_Y, 0.0f, -offsetPx)
                .setDuration(300);
        handMoveUp.setStartDelay(400);

        ObjectAnimator rippleAnimator = ObjectAnimator.ofPropertyValuesHolder(rippleView,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 3.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 3.0f))
                .setDuration(300);

        ObjectAnimator showGlow = ObjectAnimator.ofFloat(glowView, View.ALPHA, 0.0f, 1.0f)
                .setDuration(200);

        ObjectAnimator hideGlow = ObjectAnimator.ofFloat(glowView, View.ALPHA, 1.0f, 0.0f)
                .setDuration(300);

        ObjectAnimator handMoveDown = ObjectAnimator.ofFloat(handView, View.TRANSLATION_Y,
                                                             -offsetPx, rootView.getHeight() - offsetPx)
                .setDuration(500);
        handMoveDown.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator showHand = ObjectAnimator.ofFloat(handView, View.ALPHA, 1.0f, 0.0f)
                .setDuration(300);
        showHand.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator showContent = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_Y,
                                                            -rootView.getHeight(), 0.0f)
                .setDuration(500);
        showContent.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator hideContent = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_Y,
                                                            0.0f, -rootView.getHeight())
                .setDuration(500);
        hideContent.setStartDelay(2500);
        hideContent.setInterpolator(new AccelerateInterpolator());

        // With the start delays the timeline in ms is: hand up 400–700, glow in 700–900, ripple
        // 900–1200, hand down and panel in 1200–1700, hand fade and glow out 1700–2000, then panel
        // out after its own 2500 ms delay, 4500–5000.
        final AnimatorSet setTogether = new AnimatorSet();
        setTogether.play(handMoveUp).before(showGlow);
        setTogether.play(rippleAnimator).after(showGlow);
        setTogether.play(rippleAnimator).before(handMoveDown);
        setTogether.play(showGlow).before(handMoveDown);
        setTogether.play(handMoveDown).with(showContent);
        setTogether.play(showHand).with(hideGlow).after(handMoveDown).before(hideContent);
        setTogether.addListener(new AnimatorListenerAdapter() {

            // AnimatorSet.cancel also calls onAnimationEnd, so this flag is what keeps the end
            // handler from restarting a cancelled set; each set gets its own listener and flag.
            private boolean mCancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Loop the animation until it is cancelled
                if (!mCancelled) {
                    resetState();
                    animation.start();
                }
            }
        });


        animatorSet = setTogether;

        animatorSet.start();
    }

    @Override
    public final void cancelAnimation() {
        // The field is null when the animation was never started or was already cancelled, so
        // repeated calls do nothing.
        if (animatorSet != null) {
            animatorSet.cancel();
            resetState();
            animatorSet = null;
        }
    }
}
