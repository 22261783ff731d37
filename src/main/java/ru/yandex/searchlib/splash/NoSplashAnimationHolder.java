/*
 * Static splash, used when animations are off or power saving is on. The hand, ripple and glow are
 * hidden, the content panel stays at its resting position, and start and cancel do nothing, so the
 * screen shows its final state at once.
 */
package ru.yandex.searchlib.splash;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.R;
import ru.yandex.searchlib.util.ViewUtils;

class NoSplashAnimationHolder implements SplashAnimationHolder {

    public final View view;

    public NoSplashAnimationHolder(@NonNull NewSplashActivity activity) {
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

        // Zero translation is the panel's resting place, so the panel is visible from construction
        // on.
        view.setTranslationY(0);
    }

    @Override
    public final void resetState() {
        view.setTranslationY(0);
    }

    @Override
    public final void startAnimation() {

    }

    @Override
    public final void cancelAnimation() {
    }
}
