/*
 * Animates a text view's characters in a wave. Each character gets its own span, moved up and down
 * by an endlessly reversing animator, and the start delays are staggered so the motion travels
 * along the text. Visibility changes and window attach and detach start and cancel the shared
 * animator set. Whether it was running is remembered across a detach, so reattaching a visible
 * view resumes it.
 */
package ru.yandex.android.search.voice.ui.widget;

import listener.WaveUpdateListener;

import span.CharSpan;

import ru.yandex.searchlib.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import strings.DateTemplateBuilder;

public class WaveTextView extends TextView {

  public final AnimatorSet animatorSet = new AnimatorSet();

  public int cycleDuration;

  public int animationDuration;

  public int waveAmplitude;

  private boolean wasRunning;

  public WaveTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    // Timings and amplitude are set only when attributes are given; otherwise they stay zero and
    // the characters do not move.
    if (attrs != null) {
      cycleDuration = 487;
      animationDuration = 325;
      waveAmplitude = getResources().getDimensionPixelSize(R.dimen.widget_voice_button_text_wave_amplitude);
    }

    final String text = getText().toString();
    if (!TextUtils.isEmpty(text)) {
      final String animatingText = DateTemplateBuilder.append(text, " ");
      // Delay step between neighbouring characters: 487 / 9 is 54 ms with integer division, so the
      // character at index 3 starts 162 ms after the first.
      final long charDelay = cycleDuration / 9;

      final SpannableString string = new SpannableString(animatingText);
      final List<Animator> animators = new ArrayList<>();
      // The loop stops one short of the end, so the last character of the built string gets no
      // span or animator.
      for (int i = 0; i < animatingText.length() - 1; i++) {
        final CharSpan span = new CharSpan();
        string.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Moves each span from 0 to minus the amplitude on translationY, which lifts the
        // character, and reverse repeat brings it back down.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(span, "translationY", 0, -waveAmplitude);
        animator.setDuration(animationDuration);
        animator.setStartDelay(charDelay * i);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animators.add(animator);
      }

      animatorSet.playTogether(animators);
      setText(string, BufferType.SPANNABLE);

      ((ObjectAnimator) animators.get(0)).addUpdateListener(new WaveUpdateListener(this, 1));
    }
  }

  @Override
  public void setVisibility(final int visibility) {
    super.setVisibility(visibility);
    // анимация работает только пока view видна
    switch (visibility) {
      case VISIBLE:
        animatorSet.start();
        break;
      case INVISIBLE:
      case GONE:
        animatorSet.cancel();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (wasRunning && getVisibility() == VISIBLE) {
      animatorSet.start();
    }
    wasRunning = false;
  }

  @Override
  protected void onDetachedFromWindow() {
    // Records whether the set was running before cancelling it, so onAttachedToWindow restarts
    // only animations that were active.
    wasRunning = animatorSet.isStarted();
    animatorSet.cancel();
    super.onDetachedFromWindow();
  }
}
