/*
 * Attaches the popup's presenter when the opening animation started in onWindowFirstFocused ends,
 * so suggest input begins only after the container reaches full size.
 */
package ru.yandex.searchlib.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
    private final SearchPopupActivity activity;

    AnimationEndListener(SearchPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.attachPresenter();
    }
}
