/*
 * Preference showing a labelled seek bar over an integer range min..max. The bar itself runs from
 * 0 to SeekBarValue.step. SeekBarValue keeps the current value and matching progress in step.
 * setValue converts a value into progress, and the seek listener converts user progress back into
 * a value. Bound views are configured from XML attributes read once in the constructor.
 */
package ru.yandex.searchlib.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

import ru.yandex.searchlib.ui.LabelInfoProviderSeekBar;
import ru.yandex.searchlib.ui.LabelingLayout;
import ru.yandex.searchlib.util.RangeUtils;
import ru.yandex.searchlib.widget.ext.R;

public class SearchLibSeekBarPreference extends Preference {
    public final boolean popupLabelEnabled;
    public final boolean showMinMaxLabels;
    public final int min;
    public final int max;
    public final SeekBarValue value;
    /**
     * Used only for the min and max labels; an XML format attribute replaces it.
     */
    public String format = "%d";
    public final String labelFormat;
    public final int labelAppearance;

    public final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            int oldProgress = value.progress;
            // Returns when the progress is unchanged. This also ends the nested callback fired
            // when the revert below calls setProgress(oldProgress).
            if (seekBar.getProgress() == oldProgress) {
                return;
            }

            int newProgress = seekBar.getProgress();
            // Progress is kept within 0..step, and the value is scaled from that range into
            // min..max.
            value.progress = RangeUtils.clampToRange(newProgress, 0, value.step);
            value.value = RangeUtils.scaleValue(newProgress, 0, value.step, value.min, value.max);
            // If a change listener rejects the value, both fields and the bar go back to the old
            // progress. That value is never persisted.
            if (!callChangeListener(value.value)) {
                value.progress = RangeUtils.clampToRange(oldProgress, 0, value.step);
                value.value = RangeUtils.scaleValue(oldProgress, 0, value.step, value.min, value.max);
                seekBar.setProgress(oldProgress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public SearchLibSeekBarPreference(final Context context, final AttributeSet attrs) {
        // Chains to the default style attribute and then to SearchlibSeekBarPreference as the
        // default style resource.
        this(context, attrs, 2130969161);
    }

    private SearchLibSeekBarPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        this(context, attrs, defStyle, R.style.SearchlibSeekBarPreference);
    }

    private SearchLibSeekBarPreference(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setLayoutResource(2131624138);

        // Recycled in finally even if reading fails. value is built after the block because step
        // is a local read inside it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchLibSeekBarPreference, defStyle, defStyleRes);
        int step;
        try {
            popupLabelEnabled = typedArray.getBoolean(R.styleable.SearchLibSeekBarPreference_searchlib_popupLabelEnabled, false);
            showMinMaxLabels = typedArray.getBoolean(R.styleable.SearchLibSeekBarPreference_searchlib_showMinMaxLabels, false);
            min = typedArray.getInteger(R.styleable.SearchLibSeekBarPreference_searchlib_min, 0);
            max = typedArray.getInteger(R.styleable.SearchLibSeekBarPreference_searchlib_max, 100);
            step = typedArray.getInteger(R.styleable.SearchLibSeekBarPreference_searchlib_step, 1);

            String string = typedArray.getString(R.styleable.SearchLibSeekBarPreference_searchlib_format);
            if (string != null) {
                format = string;
            }
            labelFormat = typedArray.getString(R.styleable.SearchLibSeekBarPreference_searchlib_labelFormat);
            labelAppearance = typedArray.getResourceId(R.styleable.SearchLibSeekBarPreference_searchlib_labelAppearance, -1);
        } finally {
            typedArray.recycle();
        }
        value = new SeekBarValue(min, max, step);
    }

    @Override
    public final void onSetInitialValue(final boolean restorePersistedValue, final Object defaultValue) {
        int value;
        if (restorePersistedValue) {
            // With no persisted value, the current value (computed in SeekBarValue) is used as the
            // default.
            value = getPersistedInt(this.value.value);
        } else {
            value = (Integer) defaultValue;
        }
        setValue(value);
    }

    public final void setValue(final int v) {
        // An equal value is neither persisted nor notified. Otherwise it is clamped to min..max,
        // its progress is derived, it is saved and the view is rebound.
        if (v != value.value) {
            value.value = RangeUtils.clampToRange(v, value.min, value.max);
            value.progress = RangeUtils.scaleValue(value.value, value.min, value.max, 0, value.step);
            persistInt(value.value);
            notifyChanged();
        }
    }

    @Override
    public final void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        LabelInfoProviderSeekBar seekBar = (LabelInfoProviderSeekBar) holder.findViewById(2131427918);
        // The range goes to the bar for its labels, while setMax(step) below keeps progress in
        // 0..step.
        seekBar.setRange(min, max);
        seekBar.setLabelFormat(labelFormat);
        seekBar.setMax(value.step);
        seekBar.setProgress(value.progress);
        seekBar.setOnSeekBarChangeListener(seekListener);

        View minAndMaxContainer = holder.findViewById(2131427919);
        if (showMinMaxLabels) {
            minAndMaxContainer.setVisibility(View.VISIBLE);

            TextView minText = (TextView) holder.findViewById(2131427757);
            minText.setText(String.format(format, min));
            TextView maxText = (TextView) holder.findViewById(2131427746);
            maxText.setText(String.format(format, max));
        } else {
            minAndMaxContainer.setVisibility(View.GONE);
        }

        LabelingLayout labelingLayout = (LabelingLayout) holder.findViewById(2131427921);
        labelingLayout.setPopupLabelEnabled(popupLabelEnabled);

        // -1 is the constructor's default and means no appearance was set, so the layout's own is
        // kept.
        if (labelAppearance != -1) {
            labelingLayout.setLabelTextAppearance(labelAppearance);
        }
        // Removes the row background from the bound item view.
        holder.itemView.setBackground(null);
    }

    /**
     * Holds the current value together with its progress. step is the bar's maximum progress,
     * computed from the XML step size.
     */
    public static class SeekBarValue {
        public final int min;
        public final int max;
        public final int step;
        public int value;
        public int progress;

        public SeekBarValue(int min, int max, int i) {
            this.min = min;
            this.max = max;
            // Example: min 10, max 50 and a step size of 5 give step 8, so the bar has 9
            // positions. With min 0, max 100 and a step size of 1, step is 100.
            this.step = (max - min) / i;

            // Starts from 0 kept within min..max, then derives the matching progress.
            int clampToRange = RangeUtils.clampToRange(0, min, max);
            this.value = clampToRange;
            this.progress = RangeUtils.scaleValue(clampToRange, min, max, 0, step);
        }
    }
}
