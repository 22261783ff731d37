/*
 * Creates a ColorResourceView from a context, a style attribute and a style resource, acting as
 * the function type that view builders receive. It compares ColorResourceView's class against a
 * fixed table of widget classes and hands any class that is not listed to app.util3.ViewFactory.
 * When both style values are 0, plain-context constructors are used, and several framework widgets
 * are replaced by AppCompat or themed subclasses. Otherwise the styled constructors receive the
 * style values. Each result is cast to ColorResourceView, so an instance of another type ends in a
 * ClassCastException.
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
import app.switches.ThemedSwitch
import com.yandex.passport.common.ui.view.ColorResourceView
import app.widget.ThemedSeekBar as B_2
import app.widget.ThemedCheckBox as p_2
import app.widget.ThemedRadioButton as y_2
import app.widget.ThemedRatingBar as z_2

/**
 * Holds no fields, so the single shared instance in VIEW_FACTORY can serve every caller.
 */
internal class ViewFactory : (Context, Int, Int) -> ColorResourceView {
    override fun invoke(context: Context, styleAttr: Int, styleRes: Int): ColorResourceView {
        // Both values must be 0 to use this table: (ctx, 0, 0) takes it, while (ctx, attr, 0) goes
        // to the styled table and passes 0 as styleRes.
        return if (styleAttr == 0 && styleRes == 0) {
            when (ColorResourceView::class.java as Class<*>) {
                // Without a style, requests for a framework TextView, ImageView, EditText or
                // ImageButton are served by the matching AppCompat subclass.
                TextView::class.java -> AppCompatTextView(context)
                AppCompatTextView::class.java -> AppCompatTextView(context)
                // Button, Spinner and the other plain widgets further down are created as they
                // are, with no AppCompat substitute.
                Button::class.java -> Button(context)
                ImageView::class.java -> AppCompatImageView(context)
                AppCompatImageView::class.java -> AppCompatImageView(context)
                EditText::class.java -> AppCompatEditText(context)
                AppCompatEditText::class.java -> AppCompatEditText(context)
                Spinner::class.java -> Spinner(context)
                ImageButton::class.java -> AppCompatImageButton(context)
                AppCompatImageButton::class.java -> AppCompatImageButton(context)
                // CheckBox, RadioButton, RatingBar and SeekBar map to the themed widget classes
                // imported under short aliases, and SwitchCompat maps to ThemedSwitch.
                CheckBox::class.java -> p_2(context)
                p_2::class.java -> p_2(context)
                RadioButton::class.java -> y_2(context)
                y_2::class.java -> y_2(context)
                RadioGroup::class.java -> RadioGroup(context)
                CheckedTextView::class.java -> CheckedTextView(context)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context)
                RatingBar::class.java -> z_2(context)
                z_2::class.java -> z_2(context)
                SeekBar::class.java -> B_2(context)
                B_2::class.java -> B_2(context)
                ProgressBar::class.java -> ProgressBar(context)
                Space::class.java -> Space(context)
                RecyclerView::class.java -> RecyclerView(context)
                View::class.java -> View(context)
                Toolbar::class.java -> Toolbar(context)
                FloatingActionButton::class.java -> FloatingActionButton(context)
                SwitchCompat::class.java -> ThemedSwitch(context)
                else -> app.util3.ViewFactory.instantiate(context, ColorResourceView::class.java)
            } as ColorResourceView
        } else {
            // With a style, framework classes are built directly instead of being replaced by
            // AppCompat ones, so a styled TextView stays a plain TextView.
            when (ColorResourceView::class.java as Class<*>) {
                TextView::class.java -> TextView(context, null, styleAttr, styleRes)
                // The AppCompat, themed, RecyclerView, Toolbar and FloatingActionButton
                // constructors take only the attribute, so styleRes is dropped for them; for
                // example, (ctx, attr, res) for AppCompatTextView uses only attr.
                AppCompatTextView::class.java -> AppCompatTextView(context, null, styleAttr)
                Button::class.java -> Button(context, null, styleAttr, styleRes)
                ImageView::class.java -> ImageView(context, null, styleAttr, styleRes)
                AppCompatImageView::class.java -> AppCompatImageView(context, null, styleAttr)
                EditText::class.java -> EditText(context, null, styleAttr, styleRes)
                AppCompatEditText::class.java -> AppCompatEditText(context, null, styleAttr)
                Spinner::class.java -> Spinner(context, null, styleAttr, styleRes)
                ImageButton::class.java -> ImageButton(context, null, styleAttr, styleRes)
                AppCompatImageButton::class.java -> AppCompatImageButton(context, null, styleAttr)
                CheckBox::class.java -> CheckBox(context, null, styleAttr, styleRes)
                p_2::class.java -> p_2(context, null, styleAttr)
                RadioButton::class.java -> RadioButton(context, null, styleAttr, styleRes)
                y_2::class.java -> y_2(context, null, styleAttr)
                CheckedTextView::class.java -> CheckedTextView(context, null, styleAttr, styleRes)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context, null, styleAttr, styleRes)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context, null, styleAttr, styleRes)
                RatingBar::class.java -> RatingBar(context, null, styleAttr, styleRes)
                z_2::class.java -> z_2(context, null, styleAttr)
                SeekBar::class.java -> SeekBar(context, null, styleAttr, styleRes)
                B_2::class.java -> B_2(context, null, styleAttr)
                ProgressBar::class.java -> ProgressBar(context, null, styleAttr, styleRes)
                Space::class.java -> Space(context, null, styleAttr, styleRes)
                RecyclerView::class.java -> RecyclerView(context, null, styleAttr)
                Toolbar::class.java -> Toolbar(context, null, styleAttr)
                View::class.java -> View(context, null, styleAttr, styleRes)
                FloatingActionButton::class.java -> FloatingActionButton(context, null, styleAttr)
                SwitchCompat::class.java -> ThemedSwitch(context, null, styleAttr)
                // SlotView appears only in the styled table; an unstyled request for it goes to
                // the fallback instead.
                SlotView::class.java -> SlotView(context, null, styleAttr, styleRes)
                else -> app.util3.ViewFactory.instantiateStyled(ColorResourceView::class.java, context, styleAttr, styleRes)
            } as ColorResourceView
        }
    }

    companion object {
        val VIEW_FACTORY: ViewFactory = ViewFactory()
    }
}
