/*
 * Builds a View for a (Context, defStyleAttr, defStyleRes) call. When both style values are zero,
 * it takes a chain of plain constructors; otherwise it takes a chain of styled constructors. Each
 * chain compares the Button class against a fixed list of widget classes and calls the constructor
 * tied to the first match, so for Button both chains end at a Button constructor. The class holds
 * no state, and the companion exposes one shared instance.
 */
package com.yandex.passport.sloth.ui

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
import app.switches.ThemedSwitch as MaterialSwitch
import app.util3.ViewFactory
import app.widget.ThemedCheckBox
import app.widget.ThemedRadioButton
import app.widget.ThemedRatingBar
import app.widget.ThemedSeekBar

// Creates a Button, using the styled constructors when a style attribute or resource is given
class WebViewFactoryFunction : (Context, Int, Int) -> View {
    /**
     * A nonzero value in either style argument selects the styled chain: (0, 0) builds an unstyled
     * view, while (A, 0) or (0, R) go through constructors that receive the style values.
     */
    override operator fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View {
        return if (defStyleAttr == 0 && defStyleRes == 0) {
            // Text view types fall to the else at the end of this branch and become
            // AppCompatTextView; for Button both inequalities hold, so control moves into the
            // inner checks.
            if (Button::class.java != TextView::class.java && Button::class.java != AppCompatTextView::class.java) {
                if (Button::class.java == Button::class.java) {
                    // With both style values zero, this is what invoke returns for Button: the
                    // one-argument constructor, given only the context and no attributes.
                    Button(context)
                } else if (Button::class.java == ImageView::class.java || Button::class.java == AppCompatImageView::class.java) {
                    // In the unstyled chain, platform types are swapped for AppCompat or Themed
                    // counterparts, so an ImageView request yields AppCompatImageView, a CheckBox
                    // request ThemedCheckBox, a SeekBar request ThemedSeekBar.
                    AppCompatImageView(context)
                } else if (Button::class.java != EditText::class.java && Button::class.java != AppCompatEditText::class.java) {
                    // Edit text types skip this inner chain and become AppCompatEditText in the
                    // else below; every other type is matched one by one here.
                    if (Button::class.java == Spinner::class.java) {
                        Spinner(context)
                    } else if (Button::class.java == ImageButton::class.java || Button::class.java == AppCompatImageButton::class.java) {
                        AppCompatImageButton(context)
                    } else if (Button::class.java == CheckBox::class.java || Button::class.java == ThemedCheckBox::class.java) {
                        ThemedCheckBox(context)
                    } else if (Button::class.java == RadioButton::class.java || Button::class.java == ThemedRadioButton::class.java) {
                        ThemedRadioButton(context)
                    } else if (Button::class.java == RadioGroup::class.java) {
                        RadioGroup(context)
                    } else if (Button::class.java == CheckedTextView::class.java) {
                        CheckedTextView(context)
                    } else if (Button::class.java == AutoCompleteTextView::class.java) {
                        AutoCompleteTextView(context)
                    } else if (Button::class.java == MultiAutoCompleteTextView::class.java) {
                        MultiAutoCompleteTextView(context)
                    } else if (Button::class.java == RatingBar::class.java || Button::class.java == ThemedRatingBar::class.java) {
                        ThemedRatingBar(context)
                    } else if (Button::class.java == SeekBar::class.java || Button::class.java == ThemedSeekBar::class.java) {
                        ThemedSeekBar(context)
                    } else if (Button::class.java == ProgressBar::class.java) {
                        ProgressBar(context)
                    } else if (Button::class.java == Space::class.java) {
                        Space(context)
                    } else if (Button::class.java == RecyclerView::class.java) {
                        RecyclerView(context)
                    } else if (Button::class.java == View::class.java) {
                        View(context)
                    } else if (Button::class.java == Toolbar::class.java) {
                        Toolbar(context)
                    } else if (Button::class.java == FloatingActionButton::class.java) {
                        FloatingActionButton(context)
                    } else if (Button::class.java == SwitchCompat::class.java) {
                        // A SwitchCompat request is served by the class imported as
                        // MaterialSwitch, not by SwitchCompat itself.
                        MaterialSwitch(context)
                    } else {
                        // Types not listed in this chain are passed to ViewFactory.instantiate
                        // together with the Button class.
                        ViewFactory.instantiate(context, Button::class.java)
                    }
                } else {
                    AppCompatEditText(context)
                }
            } else {
                AppCompatTextView(context)
            }
        } else if (Button::class.java == TextView::class.java) {
            // In the styled chain, platform classes keep their own type and get the four-argument
            // constructor, which receives null attributes plus both style values.
            TextView(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == AppCompatTextView::class.java) {
            // AppCompat and Themed classes get the three-argument constructor, so only
            // defStyleAttr reaches them and defStyleRes is dropped.
            AppCompatTextView(context, null, defStyleAttr)
        } else if (Button::class.java == Button::class.java) {
            // This is the styled match for Button: for example, defStyleAttr 0 with a style
            // resource R returns Button(context, null, 0, R).
            Button(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == ImageView::class.java) {
            ImageView(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == AppCompatImageView::class.java) {
            AppCompatImageView(context, null, defStyleAttr)
        } else if (Button::class.java == EditText::class.java) {
            EditText(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == AppCompatEditText::class.java) {
            AppCompatEditText(context, null, defStyleAttr)
        } else if (Button::class.java == Spinner::class.java) {
            Spinner(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == ImageButton::class.java) {
            ImageButton(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == AppCompatImageButton::class.java) {
            AppCompatImageButton(context, null, defStyleAttr)
        } else if (Button::class.java == CheckBox::class.java) {
            CheckBox(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == ThemedCheckBox::class.java){
            ThemedCheckBox(context, null, defStyleAttr)
        } else if (Button::class.java == RadioButton::class.java) {
            RadioButton(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == ThemedRadioButton::class.java) {
            ThemedRadioButton(context, null, defStyleAttr)
        } else if (Button::class.java == CheckedTextView::class.java) {
            CheckedTextView(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == AutoCompleteTextView::class.java) {
            AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == MultiAutoCompleteTextView::class.java) {
            MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == RatingBar::class.java) {
            RatingBar(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == ThemedRatingBar::class.java){
            ThemedRatingBar(context, null, defStyleAttr)
        } else if (Button::class.java == SeekBar::class.java) {
            SeekBar(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == ThemedSeekBar::class.java) {
            ThemedSeekBar(context, null, defStyleAttr)
        } else if (Button::class.java == ProgressBar::class.java) {
            ProgressBar(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == Space::class.java) {
            Space(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == RecyclerView::class.java) {
            // RecyclerView and the androidx Toolbar below also take only three arguments, so
            // defStyleRes is not passed on.
            RecyclerView(context, null, defStyleAttr)
        } else if (Button::class.java == Toolbar::class.java) {
            Toolbar(context, null, defStyleAttr)
        } else if (Button::class.java == View::class.java) {
            View(context, null, defStyleAttr, defStyleRes)
        } else if (Button::class.java == FloatingActionButton::class.java) {
            FloatingActionButton(context, null, defStyleAttr)
        } else if (Button::class.java == SwitchCompat::class.java) {
            // As in the unstyled chain, SwitchCompat maps to MaterialSwitch, here with only
            // defStyleAttr passed on.
            MaterialSwitch(context, null, defStyleAttr)
        } else if (Button::class.java == SlotView::class.java) {
            // SlotView is matched only when a style is given. Unstyled, it goes to
            // ViewFactory.instantiate.
            SlotView(context, null, defStyleAttr, defStyleRes)
        } else {
            // Types not listed in the styled chain go to ViewFactory.instantiateStyled, which
            // receives the class, the context and both style values.
            ViewFactory.instantiateStyled(Button::class.java, context, defStyleAttr, defStyleRes)
        }
    }

    companion object {
        /**
         * Since invoke reads no fields and keeps nothing between calls, this one instance can be
         * reused by every caller.
         */
        val CREATE_VIEW = WebViewFactoryFunction()
    }
}
