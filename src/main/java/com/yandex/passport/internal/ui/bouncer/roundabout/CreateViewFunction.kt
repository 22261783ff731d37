/*
 * Builds a view from three untyped arguments (a Context, a default style attribute and a default
 * style resource) and returns it as a RecyclerView. The view class is fixed, and a pair of when
 * blocks picks a constructor from it. The unstyled block is used when both style values are 0;
 * otherwise the styled block passes the style values on. The companion holds one shared instance,
 * which RoundaboutLayout invokes with a theme-wrapped context and 0, 0 to create its list.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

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
import kotlin.jvm.internal.FunctionReferenceImpl
import app.switches.ThemedSwitch
import app.util3.ViewFactory as AppUtilsKt
import app.util3.ViewFactory
import app.widget.ThemedCheckBox
import app.widget.ThemedRadioButton
import app.widget.ThemedRatingBar
import app.widget.ThemedSeekBar

/**
 * Passes the arity, owner class, name, JVM signature and flags straight to FunctionReferenceImpl,
 * so the instance describes itself as that owner's createView(Context, int, int) method while
 * running its own invoke.
 */
class CreateViewFunction(
    i: Int,
    c: Class<*>,
    s: String,
    s1: String,
    i1: Int
) : FunctionReferenceImpl(i, c, s, s1, i1), (Any?, Any?, Any?) -> Any? {

    /**
     * The arguments are cast, not converted: a non-Context first argument or a non-Number second
     * or third argument makes the call throw before any view is built.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val context = o1 as Context
        val defStyleAttr = (o2 as Number).toInt()
        val defStyleRes = (o3 as Number).toInt()
        // Because this is RecyclerView, each when below takes its RecyclerView branch: invoke(ctx,
        // 0, 0) gives RecyclerView(context), and invoke(ctx, attr, res) gives
        // RecyclerView(context, null, attr).
        val viewClass: Class<*> = RecyclerView::class.java
        // Без стилей создаются AppCompat-варианты виджетов, со стилями — виджеты с переданными атрибутами
        val view = if (defStyleAttr == 0 && defStyleRes == 0) {
            // Several keys share a branch, so a platform class and its AppCompat or themed
            // subclass both yield the subclass: both TextView and AppCompatTextView give
            // AppCompatTextView.
            when (viewClass) {
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context)
                Button::class.java -> Button(context)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context)
                Spinner::class.java -> Spinner(context)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context)
                // CheckBox is upgraded to ThemedCheckBox here, while the styled block below builds
                // a plain CheckBox for the same key.
                CheckBox::class.java, ThemedCheckBox::class.java -> ThemedCheckBox(context)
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
                // The key is SwitchCompat, but the view built is ThemedSwitch, in both blocks.
                SwitchCompat::class.java -> ThemedSwitch(context)
                else -> ViewFactory.instantiate(context, RecyclerView::class.java)
            }
        } else {
            // Here each key builds exactly its own class. Classes with four-argument constructors
            // get defStyleRes, while AppCompat, themed, RecyclerView, Toolbar and
            // FloatingActionButton constructors take only defStyleAttr, so defStyleRes is dropped
            // for them.
            when (viewClass) {
                // Unlike the unstyled block, a TextView key gives a plain TextView, not
                // AppCompatTextView.
                TextView::class.java -> TextView(context, null, defStyleAttr, defStyleRes)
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
                // SlotView has a case only here. Without styles it falls through to
                // ViewFactory.instantiate.
                SlotView::class.java -> SlotView(context, null, defStyleAttr, defStyleRes)
                else -> ViewFactory.instantiateStyled(RecyclerView::class.java, context, defStyleAttr, defStyleRes)
            }
        }
        // A result of any other type would make this cast throw; the RecyclerView branches above
        // satisfy it.
        return view as RecyclerView
    }

    /**
     * Holds a single instance shared by every caller; the argument 3 matches the three parameters
     * of invoke.
     */
    companion object {
        /**
         * Exposed as a static field, so Java callers read it without going through the companion.
         */
        @JvmField
        val createViewFunction = CreateViewFunction(
            3,
            AppUtilsKt::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1
        )
    }
}
