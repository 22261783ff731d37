package ru.yandex.metro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;

import ru.yandex.metro.AppResources;
import ru.yandex.metro.R;
import ru.yandex.metro.util.android.views.ViewTinter;

/**
 * Row with a title, an optional description and a switch, inflated from a layout. It implements
 * Checkable by delegating to the switch and exposes the switch's changes as an Rx stream. It saves
 * the checked flag itself in SwitchState. Styled attributes set both texts and, when present, make
 * a click on the row click the switch.
 */
public class SwitchWithDescription extends RelativeLayout implements Checkable {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.description) TextView description;
    /**
     * Bound in applyAttributes; every Checkable method reads or writes this switch.
     */
    @BindView(R.id.main_switch) SwitchCompat mainSwitch;


    public SwitchWithDescription(final Context context) {
        super(context, null);
        applyAttributes(context, null, 0, 0);
    }


    public SwitchWithDescription(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        applyAttributes(context, attrs, 0, 0);
    }


    public SwitchWithDescription(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs, defStyle, 0);
    }


    /**
     * Every constructor runs this: inflate, bind, then apply attributes. Binding must come before
     * any setter, since the setters dereference the bound views.
     */
    private void applyAttributes(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        LayoutInflater.from(getContext())
            .inflate(R.layout.switch_with_description, this, true);

        ButterKnife.bind(this);

        if (attrs != null) {
            // Indices 0 to 2 are for the title and 3 to 5 for the description, each as text, size
            // and color. Missing values become empty, white and -1.
            final TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.SwitchWithDescription, defStyleAttr, defStyleRes);

            final String titleText = Optional.ofNullable(ta.getString(0)).orElse("");
            final int titleTextColor = ta.getColor(2, Color.WHITE);
            final float titleTextSize = ta.getDimension(1, -1);

            final String descriptionText = Optional.ofNullable(ta.getString(3)).orElse("");
            final int descriptionTextColor = ta.getColor(5, Color.WHITE);
            final float descriptionTextSize = ta.getDimension(4, -1);

            setTitleText(titleText);
            setTitleTextColor(titleTextColor);
            setTitleTextSize(titleTextSize);

            setDescriptionText(descriptionText);
            setDescriptionTextColor(descriptionTextColor);
            setDescriptionTextSize(descriptionTextSize);

            // The row forwards clicks to the switch only when an attribute set was given; views
            // built in code get no such listener.
            setOnClickListener(this::performSwitchClick);

            // Cleanup
            ta.recycle();
        }
    }


    /**
     * performClick toggles the switch and notifies its listeners, as a direct tap would.
     */
    void performSwitchClick(final View view) {
        mainSwitch.performClick();
    }


    @Override
    public void setChecked(final boolean checked) {
        mainSwitch.setChecked(checked);
    }


    @Override
    public boolean isChecked() {
        return mainSwitch.isChecked();
    }


    @Override
    public void toggle() {
        mainSwitch.toggle();
    }


    public void setTitleText(@NonNull final CharSequence text) {
        title.setText(text);
    }


    public void setTitleTextColor(@ColorInt final int color) {
        ViewTinter.setTextColor(title, color);
    }


    public void setTitleTextSize(@Size final float size) {
        ViewTinter.setTextSize(title, size);
    }


    public void setDescriptionText(@NonNull final CharSequence text) {
        // Empty or null text hides the view instead of showing a blank line; the old text stays
        // set while the view is hidden.
        if (TextUtils.isEmpty(text)) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(text);
            description.setVisibility(View.VISIBLE);
        }
    }


    public void setEnabledMovementMethod(final boolean value) {
        // Link movement makes links in the description clickable; false removes it.
        description.setMovementMethod(value ? LinkMovementMethod.getInstance() : null);
    }


    public void setDescriptionTextColor(@ColorInt final int color) {
        ViewTinter.setTextColor(description, color);
    }


    public void setDescriptionTextSize(@Size final float size) {
        ViewTinter.setTextSize(description, size);
    }


    @NonNull
    public rx.Observable<Boolean> checkedChanges() {
        // RxBinding emits the current checked state on subscription and then each change.
        return com.jakewharton.rxbinding.widget.RxCompoundButton.checkedChanges(mainSwitch);
    }


    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // Wraps the parent state with the switch's checked flag, because the children are not
        // saved on their own.
        return new SwitchState(superState, this.mainSwitch.isChecked());
    }


    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // Any other Parcelable is ignored, including the parent state.
        if (state instanceof SwitchState) {
            final SwitchState ss = (SwitchState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            mainSwitch.setChecked(ss.checked);
        }
    }


    // Only this view's own state is saved; the children's state is kept in SwitchState
    @Override
    protected void dispatchSaveInstanceState(final SparseArray<Parcelable> container) {
        this.dispatchFreezeSelfOnly(container);
    }


    @Override
    protected void dispatchRestoreInstanceState(final SparseArray<Parcelable> container) {
        // Matches the save side, so the children are not asked to restore entries that were never
        // written.
        this.dispatchThawSelfOnly(container);
    }


    /**
     * Parcelable state that holds the parent state and the checked flag; writing and reading must
     * keep the same order.
     */
    static class SwitchState extends BaseSavedState {
        public static final Creator<SwitchState> CREATOR = new Creator<SwitchState>() {
            @Override
            public SwitchState createFromParcel(final Parcel source) {
                return new SwitchState(source);
            }


            @Override
            public SwitchState[] newArray(final int size) {
                return new SwitchState[size];
            }
        };
        private final boolean checked;


        SwitchState(@NonNull final Parcelable superState, final boolean checked) {
            super(superState);
            this.checked = checked;
        }


        private SwitchState(final Parcel in) {
            super(in);
            // Read after super(in) so the order matches writeToParcel; any non-zero byte counts as
            // checked.
            this.checked = in.readByte() != 0;
        }


        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (this.checked ? 1 : 0));
        }
    }
}
