/*
 * Lightweight splash animation, chosen for devices with few cores and little memory. It hides the
 * hand, ripple and glow views and only slides the content panel down from one height above into
 * place. The slide runs once, for 500 ms on an accelerating curve after a 400 ms delay, and does
 * not loop.
 */
package ru.yandex.searchlib.splash;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.util.ViewUtils;

class LightSplashAnimationHolder implements SplashAnimationHolder {

    public final View view;
    public ObjectAnimator animator;

    public LightSplashAnimationHolder(@NonNull final NewSplashActivity activity) {
        view = activity.findViewById(R.id.root);
        ViewUtils.requireView(view);

        View hand = activity.findViewById(R.id.hand);
        ViewUtils.requireView(hand);
        hand.setVisibility(View.GONE);

        ImageView rippleView = (ImageView) activity.findViewById(R.id.ripple);
        ViewUtils.requireView(rippleView);
        rippleView.setVisibility(View.GONE);

        ImageView glowView = (ImageView) activity.findViewById(R.id.glow);
        ViewUtils.requireView(glowView);
        glowView.setVisibility(View.GONE);
    }

    @Override
    public final void resetState() {
        // Matches the slide's start value, so the panel stays out of sight until the animator
        // runs.
        view.setTranslationY(-view.getHeight());
    }

    @Override
    public final void startAnimation() {

        ObjectAnimator showContent = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                                                            -view.getHeight(), 0.0f)
                .setDuration(500);
        showContent.setInterpolator(new AccelerateInterpolator());

        animator = showContent;
        animator.setStartDelay(400);
        animator.start();
    }

    @Override
    public final void cancelAnimation() {
        // Unlike the hand variant, cancelling here does not reset the pose; the panel keeps
        // whatever translation the animator had reached.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
