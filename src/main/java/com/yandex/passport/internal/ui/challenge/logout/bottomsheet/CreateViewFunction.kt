/*
 * Builds a RadioButton from a context and two style values by matching the requested class against
 * one constructor table for unstyled creation and another for styled creation. The requested class
 * is fixed to RadioButton, so the unstyled table yields a ThemedRadioButton and the styled table a
 * plain RadioButton given both style values. Classes that neither table lists fall back to
 * ViewFactory, and each result goes through a cast to RadioButton that throws if the built view is
 * not one.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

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
import app.switches.ThemedSwitch
import app.util3.ViewFactory
import app.widget.ThemedCheckBox
import app.widget.ThemedRadioButton
import app.widget.ThemedRatingBar
import app.widget.ThemedSeekBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lightside.slab.SlotView

// Creates a RadioButton; without a style it picks the themed implementation of the requested widget.
object CreateViewFunction : (Context, Int, Int) -> RadioButton {

    /**
     * A zero in both defStyleAttr and defStyleRes means no style was requested.
     */
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): RadioButton {
        // The when branches below compare this class by equality, not by subtype, so a subclass of
        // a listed widget goes to the ViewFactory fallback.
        val viewClass: Class<*> = RadioButton::class.java
        // A nonzero value in either parameter selects the styled table. For example, defStyleAttr
        // 0 with a nonzero defStyleRes still passes both values to the constructor.
        return if (defStyleAttr == 0 && defStyleRes == 0) {
            when (viewClass) {
                // In the unstyled table a platform class and its compat or themed counterpart
                // share one branch and build the counterpart, so a request for TextView gives an
                // AppCompatTextView.
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context)
                Button::class.java -> Button(context)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context)
                Spinner::class.java -> Spinner(context)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context)
                CheckBox::class.java, ThemedCheckBox::class.java -> ThemedCheckBox(context)
                // This branch serves the fixed RadioButton class and builds a ThemedRadioButton
                // from the context alone.
                RadioButton::class.java, ThemedRadioButton::class.java -> ThemedRadioButton(context)
                RadioGroup::class.java -> RadioGroup(context)
                CheckedTextView::class.java -> CheckedTextView(context)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                RatingBar::class.java, ThemedRatingBar::class.java -> ThemedRatingBar(context)
                SeekBar::class.java, ThemedSeekBar::class.java -> ThemedSeekBar(context)
                ProgressBar::class.java -> ProgressBar(context)
                Space::class.java -> Space(context)
                RecyclerView::class.java -> RecyclerView(context)
                View::class.java -> View(context)
                Toolbar::class.java -> Toolbar(context)
                FloatingActionButton::class.java -> FloatingActionButton(context)
                // SwitchCompat is answered with a ThemedSwitch in both tables.
                SwitchCompat::class.java -> ThemedSwitch(context)
                else -> ViewFactory.instantiate(context, RadioButton::class.java)
            } as RadioButton
        } else {
            // In the styled table a platform class and its counterpart have separate branches, so
            // the exact requested class is built with the style.
            when (viewClass) {
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
                // Three-argument constructors like this one drop defStyleRes, so AppCompat,
                // themed, RecyclerView, Toolbar and FloatingActionButton widgets receive only
                // defStyleAttr.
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
                ThemedCheckBox::class.java -> ThemedCheckBox(context, null, defStyleAttr)
                // This branch serves the fixed RadioButton class: a plain RadioButton with a null
                // attribute set and both style values.
                RadioButton::class.java -> RadioButton(context, null, defStyleAttr, defStyleRes)
                ThemedRadioButton::class.java -> ThemedRadioButton(context, null, defStyleAttr)
                CheckedTextView::class.java -> CheckedTextView(context, null, defStyleAttr, defStyleRes)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                MultiAutoCompleteTextView::class.java ->
                    MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                RatingBar::class.java -> RatingBar(context, null, defStyleAttr, defStyleRes)
                ThemedRatingBar::class.java -> ThemedRatingBar(context, null, defStyleAttr)
                SeekBar::class.java -> SeekBar(context, null, defStyleAttr, defStyleRes)
                ThemedSeekBar::class.java -> ThemedSeekBar(context, null, defStyleAttr)
                ProgressBar::class.java -> ProgressBar(context, null, defStyleAttr, defStyleRes)
                Space::class.java -> Space(context, null, defStyleAttr, defStyleRes)
                RecyclerView::class.java -> RecyclerView(context, null, defStyleAttr)
                Toolbar::class.java -> Toolbar(context, null, defStyleAttr)
                View::class.java -> View(context, null, defStyleAttr, defStyleRes)
                FloatingActionButton::class.java -> FloatingActionButton(context, null, defStyleAttr)
                SwitchCompat::class.java -> ThemedSwitch(context, null, defStyleAttr)
                // SlotView is listed only in the styled table, so an unstyled request for it goes
                // to ViewFactory.instantiate.
                SlotView::class.java -> SlotView(context, null, defStyleAttr, defStyleRes)
                else -> ViewFactory.instantiateStyled(RadioButton::class.java, context, defStyleAttr, defStyleRes)
            } as RadioButton
        }
    }
}
