package listener;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Redraws a view on each frame of an animation whose animated object is not the view itself (the
 * voice button's wave moves spans of its text). kind 1 redraws the view's text.
 */
public final class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final int kind;

    public WaveUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.invalidate();
    }
}
