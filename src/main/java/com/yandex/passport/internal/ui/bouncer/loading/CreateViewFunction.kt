/*
 * Creates a Button, using styled constructors when a style attribute or resource is given and
 * plain ones otherwise. Both paths switch on a class value fixed to Button::class.java, so each
 * resolves to its Button branch, and the result is cast to Button. The other branches map
 * requested classes to constructors, some substituting AppCompat or aliased subclasses.
 * ViewFactory handles any class not listed.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Space
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lightside.slab.SlotView
import app.widget.ThemedSeekBar as B_2
import app.widget.ThemedCheckBox as p_2
import app.widget.ThemedRadioButton as y_2
import app.widget.ThemedRatingBar as z_2

/**
 * As a singleton function object it holds no state, so one instance serves every call.
 */
internal object CreateViewFunction : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View {
        // Either value being nonzero selects the styled path. For example, (ctx, attr, 0) gives
        // Button(ctx, null, attr, 0), while (ctx, 0, 0) gives Button(ctx).
        return if (defStyleAttr != 0 || defStyleRes != 0) {
            // A when with a subject compares by equals, so a branch matches only its exact class,
            // and a subclass never falls into its parent's branch.
            when (Button::class.java as Class<*>) {
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                // The AppCompat and aliased classes in this path take only three arguments, so
                // defStyleRes is dropped for them.
                AppCompatTextView::class.java -> AppCompatTextView(context, null, defStyleAttr)

                Button::class.java -> Button(context, null, defStyleAttr, defStyleRes)

                ImageView::class.java -> ImageView(context, null, defStyleAttr, defStyleRes)
                AppCompatImageView::class.java -> AppCompatImageView(context, null, defStyleAttr)

                EditText::class.java -> EditText(context, null, defStyleAttr, defStyleRes)
                AppCompatEditText::class.java -> AppCompatEditText(context, null, defStyleAttr)

                Spinner::class.java -> Spinner(context, null, defStyleAttr, defStyleRes)

                ImageButton::class.java -> ImageButton(context, null, defStyleAttr, defStyleRes)
                AppCompatImageButton::class.java -> AppCompatImageButton(context, null, defStyleAttr)

                CheckBox::class.java -> CheckBox(context, null, defStyleAttr, defStyleRes)
                // Aliases such as p_2 need their own branches, because the equality check would
                // not match them under CheckBox.
                p_2::class.java -> p_2(context, null, defStyleAttr)

                RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
                y_2::class.java -> y_2(context, null, defStyleAttr)

                CheckedTextView::class.java -> CheckedTextView(context, null, defStyleAttr, defStyleRes)

                AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(
                    context,
                    null,
                    defStyleAttr,
                    defStyleRes,
                )

                RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
                z_2::class.java -> z_2(context, null, defStyleAttr)

                SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
                B_2::class.java -> B_2(context, null, defStyleAttr)

                ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)

                Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)

                RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)

                Toolbar::class.java -> Toolbar(context, null, defStyleAttr)

                View::class.java -> View(context, null, defStyleAttr, defStyleRes)

                FloatingActionButton::class.java -> FloatingActionButton(context, null, defStyleAttr)

                // A SwitchCompat request is answered with ThemedSwitch, built with the style
                // attribute only.
                SwitchCompat::class.java -> app.switches.ThemedSwitch(context, null, defStyleAttr)

                // SlotView takes both style values. Any class not listed falls to
                // ViewFactory.instantiateStyled, which also receives both.
                SlotView::class.java -> SlotView(context, null, defStyleAttr, defStyleRes)

                else -> app.util3.ViewFactory.instantiateStyled(
                    Button::class.java,
                    context,
                    defStyleAttr,
                    defStyleRes,
                )
            } as Button
        } else {
            // Without style values, TextView, ImageView, EditText and ImageButton are built as
            // their AppCompat forms.
            when (Button::class.java as Class<*>) {
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context)

                // Button, the branch taken here, keeps the framework class rather than an
                // AppCompat one.
                Button::class.java -> Button(context)

                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context)

                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context)

                Spinner::class.java -> Spinner(context)

                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context)

                // CheckBox, RadioButton, RatingBar and SeekBar each share a branch with their
                // aliased class and always build the aliased one.
                CheckBox::class.java, p_2::class.java -> p_2(context)

                RadioButton::class.java, y_2::class.java -> y_2(context)

                // RadioGroup appears only in this path; in the styled path it would reach
                // instantiateStyled.
                RadioGroup::class.java -> RadioGroup(context)

                CheckedTextView::class.java -> CheckedTextView(context)

                AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)

                RatingBar::class.java, z_2::class.java -> z_2(context)

                SeekBar::class.java, B_2::class.java -> B_2(context)

                ProgressBar::class.java -> ProgressBar(context)

                Space::class.java -> Space(context)

                RecyclerView::class.java -> RecyclerView(context)

                View::class.java -> View(context)

                Toolbar::class.java -> Toolbar(context)

                FloatingActionButton::class.java -> FloatingActionButton(context)

                // Unlisted classes reach ViewFactory.instantiate, which gets the context and class
                // but no style values.
                SwitchCompat::class.java -> app.switches.ThemedSwitch(context)

                else -> app.util3.ViewFactory.instantiate(
                    context,
                    Button::class.java,
                )
            }
        } as Button
    }
}
