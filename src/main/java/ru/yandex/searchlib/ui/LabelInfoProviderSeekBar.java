/*
 * Seek bar that hands its thumb position and formatted value to a LabelInfoAdapter, so that a
 * floating label can follow the thumb. A touch listener and a wrapper installed around any change
 * listener call showLabel, updateLabel and hideLabel. The labelShown flag keeps the adapter from
 * getting a second show or hide within one gesture. The displayed value is the progress mapped
 * from 0..getMax() onto minValue..maxValue and formatted with labelFormat. When the format, the
 * range or the adapter changes, the adapter also receives the string formatted from maxValue as a
 * hint for the label's size.
 */
package ru.yandex.searchlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import ru.yandex.searchlib.util.RangeUtils;
import ru.yandex.searchlib.widget.ext.R;

public class LabelInfoProviderSeekBar extends AppCompatSeekBar implements LabelInfoProvider {
    /**
     * Both the touch listener and onStartTrackingTouch call showLabel, and this flag makes the
     * second call do nothing.
     */
    boolean labelShown = false;
    @Nullable
    LabelInfoAdapter labelInfoAdapter;
    private int minValue;
    private int maxValue;
    /**
     * Once setRange has run, setMax no longer overwrites maxValue.
     */
    private boolean hasCustomRange;
    @Nullable
    private Drawable thumbDrawable;
    @NonNull
    private String labelFormat;

    public LabelInfoProviderSeekBar(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public LabelInfoProviderSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public LabelInfoProviderSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(@NonNull final Context context, @Nullable final AttributeSet attrs,
                                final int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SearchlibPositionProviderSeekBar,
                defStyleAttr,
                0);
        try {
            final String argumentFormat = a.getString(
                    R.styleable.SearchlibPositionProviderSeekBar_searchlib_labelFormat);
            // Without the attribute the label prints the plain integer.
            labelFormat = argumentFormat == null ? "%d" : argumentFormat;
        } finally {
            a.recycle();
        }
        // The override wraps even a null listener, so the wrapper that keeps the label updated is
        // installed even when no client listener is set.
        setOnSeekBarChangeListener(null); // setup SeekBarListenerWrapper
        // The listener returns false, so the seek bar still handles every touch itself. On
        // ACTION_DOWN the label is shown and positioned at once, before any progress change.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        showLabel();
                        updateLabel();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        hideLabel();
                        break;
                }
                return false;
            }
        });

        // The super constructor may already have called setMax; these lines reset the range to the
        // bar's own 0..max.
        minValue = 0;
        maxValue = getMax();
    }

    @Override
    public void setThumb(@Nullable Drawable thumb) {
        super.setThumb(thumb);
        // Kept so the thumb's bounds can be read when the label is positioned.
        thumbDrawable = thumb;
    }

    @Override
    public void setOnSeekBarChangeListener(@Nullable final OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(new SeekBarListenerWrapper(l));
    }

    @Override
    public synchronized void setMax(final int max) {
        super.setMax(max);
        if (!hasCustomRange) {
            maxValue = max;
            updateMaxLabel();
        }
    }

    /**
     * Changes only the range that is displayed: progress still runs over 0..getMax() and is mapped
     * onto minValue..maxValue when formatted.
     */
    public void setRange(final int minValue, final int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.hasCustomRange = true;
        updateMaxLabel();
    }

    /** The label's format (one int argument); null keeps the one from the attributes. */
    public void setLabelFormat(@Nullable final String labelFormat) {
        if (labelFormat != null) {
            this.labelFormat = labelFormat;
            updateMaxLabel();
        }
    }

    @Override
    public void setLabelInfoAdapter(@Nullable LabelInfoAdapter labelInfoAdapter) {
        // Pushes the max label at once so a new adapter can size its label before the first touch.
        this.labelInfoAdapter = labelInfoAdapter;
        updateMaxLabel();
    }

    void showLabel() {
        // With no adapter the flag stays false, so the later updateLabel and hideLabel calls do
        // nothing as well.
        if (!labelShown && labelInfoAdapter != null) {
            labelInfoAdapter.showLabel();
            labelShown = true;
        }
    }

    void updateLabel() {
        if (labelShown && labelInfoAdapter != null) {
            // Passes this bar as the anchor, with coordinates measured from the bar's own top-left
            // corner.
            labelInfoAdapter.updateLabel(this, getPositionX(), getPositionY(), getProgressAsCharSequence());
        }
    }

    void hideLabel() {
        if (labelShown && labelInfoAdapter != null) {
            labelInfoAdapter.hideLabel();
            labelShown = false;
        }
    }

    private int getPositionX() {
        int xOffset = 0;
        if (thumbDrawable != null) {
            final Rect bounds = thumbDrawable.getBounds();
            // centerX minus half the width gives the left edge of the thumb: for bounds from 40 to
            // 80, centerX is 60, the width is 40, and the offset is 40.
            xOffset = bounds.centerX() - bounds.width() / 2;
        }
        return getPaddingLeft() + xOffset;
    }

    private int getPositionY() {
        int yOffset = 0;
        if (thumbDrawable != null) {
            // Uses the top edge of the thumb, so the adapter can place the label above it.
            yOffset = thumbDrawable.getBounds().top;
        }
        return getPaddingTop() + yOffset;
    }

    @NonNull
    private CharSequence getProgressAsCharSequence() {
        return formatProgress(getProgress());
    }

    @NonNull
    private CharSequence formatProgress(final int progress) {
        // The source range is always 0..getMax(), whatever range was set through setRange.
        final int scaledValue = RangeUtils.scaleValue(progress, 0, getMax(), minValue, maxValue);
        // String.format uses the default locale, so the digits may follow that locale.
        return String.format(labelFormat, scaledValue);
    }

    @NonNull
    private CharSequence getMaxLengthLabel() {
        // Formats maxValue itself, not a scaled progress, and the adapter uses the result as a
        // hint for the label's size.
        return String.format(labelFormat, maxValue);
    }

    private void updateMaxLabel() {
        if (labelInfoAdapter != null) {
            labelInfoAdapter.setMaxLabel(getMaxLengthLabel());
        }
    }

    /**
     * Wraps the client's listener so the label logic runs first and the client still receives
     * every callback.
     */
    private class SeekBarListenerWrapper implements OnSeekBarChangeListener {
        @Nullable
        private final OnSeekBarChangeListener delegate;

        public SeekBarListenerWrapper(@Nullable final OnSeekBarChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            // Only changes made by the user move the label; a setProgress call from code leaves
            // the label as it is.
            if (fromUser) {
                updateLabel();
            }
            if (delegate != null) {
                delegate.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {
            showLabel();
            if (delegate != null) {
                delegate.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
            hideLabel();
            if (delegate != null) {
                delegate.onStopTrackingTouch(seekBar);
            }
        }
    }
}
