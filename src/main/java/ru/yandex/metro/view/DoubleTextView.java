/*
 * Frame layout with a primary and a secondary text line inflated from a layout resource. Each
 * constructor inflates and binds the children, then applies the styled attributes, if any, to both
 * lines. The setters afterwards replace only the text.
 */
package ru.yandex.metro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build.VERSION_CODES;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;

import ru.yandex.metro.AppResources;
import ru.yandex.metro.R;
import ru.yandex.metro.util.android.views.ViewTinter;

public class DoubleTextView extends FrameLayout {

    /**
     * Set by ButterKnife.bind in applyAttributes and null until then.
     */
    @BindView(R.id.primary_text) TextView primary;
    @BindView(R.id.secondary_text) TextView secondary;


    public DoubleTextView(final Context context) {
        super(context, null);
        applyAttributes(context, null, 0, 0);
    }

    public DoubleTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        applyAttributes(context, attrs, 0, 0);
    }

    public DoubleTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs, defStyleAttr, 0);
    }


    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public DoubleTextView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Every constructor must call this: it inflates the children, binds them, then styles them.
     * Without an attribute set, the texts stay as the layout defines them.
     */
    private void applyAttributes(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        LayoutInflater.from(getContext())
            .inflate(R.layout.double_text, this, true);

        ButterKnife.bind(this);

        if (attrs != null) {
            // Indices follow the styleable: 0 to 2 for the primary line and 3 to 5 for the
            // secondary, each as text, size and color.
            final TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.DoubleTextView, defStyleAttr, defStyleRes);


            // A missing text becomes empty, a missing color white and a missing size -1. That -1
            // is passed unchanged to ViewTinter.
            final String primaryText = Optional.ofNullable(ta.getString(0)).orElse("");
            final int primaryTextColor = ta.getColor(2, Color.WHITE);
            final float primaryTextSize = ta.getDimension(1, -1);


            final String secondaryText = Optional.ofNullable(ta.getString(3)).orElse("");
            final int secondaryTextColor = ta.getColor(5, Color.WHITE);
            final float secondaryTextSize = ta.getDimension(4, -1);


            primary.setText(primaryText);
            ViewTinter.setTextColor(primary, primaryTextColor);
            ViewTinter.setTextSize(primary, primaryTextSize);


            secondary.setText(secondaryText);
            ViewTinter.setTextColor(secondary, secondaryTextColor);
            ViewTinter.setTextSize(secondary, secondaryTextSize);

            // Cleanup
            ta.recycle();
        }
    }


    /**
     * Replaces only the text; the color and size from the attributes stay.
     */
    public void setPrimaryText(@NonNull final CharSequence cs) {
        primary.setText(cs);
    }


    public void setSecondaryText(@NonNull final CharSequence cs) {
        secondary.setText(cs);
    }
}
