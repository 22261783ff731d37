/*
 * A frame layout that shows a promo code's icon and a text label that slides out beside it.
 * bindPromoCode sets the image and the text, then waits for the label's first measured layout. At
 * that point it records the label's natural width and collapses the label to zero width.
 * setLabelVisible animates the label between zero width and the recorded width with a
 * bounds-change transition, and labelShown is updated only when the transition ends. labelParams
 * and textWidth are first set in that measure callback, so showing or hiding needs an earlier bind
 * whose measurement has finished.
 */
package ru.yandex.metro.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;

import ru.yandex.metro.R;
import ru.yandex.metro.promocode.model.PromoCode;

public class MapPromoButton extends FrameLayout {

    @NonNull
    private ImageView icon;
    @NonNull
    private TextView label;
    /**
     * Natural label width in pixels, captured once the label is measured; it stays 0 until then,
     * so showing the label earlier expands it to zero width.
     */
    @NonNull
    private int textWidth = 0;
    /**
     * Null until the first onTextMeasured; once it is set, setText can reset the width to wrap
     * content before the next measurement.
     */
    private FrameLayout.LayoutParams labelParams;
    /**
     * Changed only from onTextMeasured and from the transition-end listeners, not when an
     * animation starts.
     */
    private boolean labelShown = false;
    /**
     * Becomes false only after a hide transition has finished.
     */
    private boolean initialState = true;

    public MapPromoButton(Context context) {
        super(context);
        inflateLayout();
    }

    public MapPromoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public MapPromoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * Attaches the layout's children directly to this view; every constructor calls it.
     */
    private void inflateLayout() {
        inflate(getContext(), R.layout.map_promo_button, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both children are resolved by id here, and every later method dereferences them.
        icon = (ImageView) findViewById(R.id.btn_ads);
        label = (TextView) findViewById(R.id.btn_ads_text);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void bindPromoCode(@NonNull PromoCode promoCode) {
        setText(promoCode.label.text);

        icon.setImageBitmap(promoCode.image.bitmap);
    }

    /**
     * INVISIBLE keeps the label in layout so it still gets measured. Resetting the width to
     * WRAP_CONTENT makes the next measurement return the full text width instead of the collapsed
     * 0.
     */
    private void setText(@NonNull String text) {
        label.setVisibility(View.INVISIBLE);
        label.setText(text);
        if (labelParams != null) {
            labelParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            label.setLayoutParams(labelParams);
        }

        // Wait for the first layout pass in which the label has been measured
        com.jakewharton.rxbinding.view.RxView.globalLayouts(label)
                .filter(this::hasMeasuredWidth)
                .take(1)
                .subscribe(this::onTextMeasured);
    }

    /**
     * Skips layout passes where the label still measures 0, so the width captured next is real.
     */
    Boolean hasMeasuredWidth(Void empty) {
        return label.getMeasuredWidth() > 0;
    }

    /**
     * Stores the text width and sets a right margin of half the icon's width (a 48px icon gives a
     * 24px margin). It then collapses the label to width 0 and marks it hidden.
     */
    void onTextMeasured(Void empty) {
        textWidth = label.getMeasuredWidth();
        labelParams = (FrameLayout.LayoutParams) label.getLayoutParams();
        labelParams.setMargins(0, 0, icon.getMeasuredWidth() / 2, 0);

        labelShown = false;
        applyLabelWidth(0);
    }

    /**
     * The label is made visible before the early return, so even a call that changes nothing
     * leaves it visible. A second call made while a transition is running starts another
     * transition, because labelShown only changes when a transition ends.
     */
    public void setLabelVisible(boolean visible) {
        label.setVisibility(View.VISIBLE);

        if (labelShown == visible) return;

        if (visible) {
            // ChangeBounds records the current bounds and animates to those after the next layout,
            // which applyLabelWidth(textWidth) triggers below.
            TransitionManager.beginDelayedTransition(this, new com.transitionseverywhere.ChangeBounds().addListener(new EmptyTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    labelShown = true;
                }
            }));

            applyLabelWidth(textWidth);

        } else {
            // The width collapse through the layout params is deferred until this transition ends;
            // until then only the shifted left edge set below is animated.
            TransitionManager.beginDelayedTransition(this, new com.transitionseverywhere.ChangeBounds().addListener(new EmptyTransitionListener() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    applyLabelWidth(0);
                    initialState = false;
                    labelShown = false;
                }
            }));

            // Moving the left edge to textWidth changes the label's bounds so the delayed
            // transition has something to animate.
            label.setLeft(textWidth);
        }
    }

    /**
     * No-op implementations of every callback, so the anonymous listeners override only
     * onTransitionEnd.
     */
    private static class EmptyTransitionListener implements Transition.TransitionListener {

        @Override
        public void onTransitionEnd(Transition transition) {
        }

        @Override
        public void onTransitionStart(Transition transition) {
        }

        @Override
        public void onTransitionCancel(Transition transition) {
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }
    }

    /**
     * Resets the left edge to undo the shift made when hiding; setLayoutParams then requests a new
     * layout with the new width.
     */
    private void applyLabelWidth(int width) {
        labelParams.width = width;
        label.setLeft(0);
        label.setLayoutParams(labelParams);
    }

    public boolean isLabelShown() {
        return labelShown;
    }

    public boolean isInitialState() {
        return initialState;
    }
}
