/*
 * Supplies a view constructor as a three-argument function that takes a Context and two integers
 * and returns a new view. Both integers are cast to Number, so null or any other type throws
 * before a view is made, and the context is cast to Context in every branch. When both integers
 * are zero, the plain one-argument constructor is used. Otherwise both values go to the styled
 * constructor, with a null attribute set.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.content.Context
import android.util.AttributeSet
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
import app.util3.ViewFactory as ViewCreators
import app.util3.ViewFactory
import app.widget.ThemedCheckBox
import app.widget.ThemedRadioButton
import app.widget.ThemedRatingBar
import app.widget.ThemedSeekBar

// Creates a Space, using the style attributes only when any of them is set
class SlotViewFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The two integers choose the path, with param1 used as the first style value and param2 as
     * the second. For (ctx, 0, 0) the plain branch runs, while (ctx, 0, 5) and (ctx, 3, 0) both
     * take the styled branch, because one nonzero value is enough.
     */
    override fun invoke(context: Any?, param1: Any?, param2: Any?): Any {
        return if ((param1 as Number).toInt() == 0 && (param2 as Number).toInt() == 0) {
            // The when subject is the fixed class Space::class.java. It is compared by equality
            // against each listed class in turn, and the Space branch is the one that matches, so
            // the chosen constructor is Space(context).
            when (Space::class.java) {
                // Where a platform class and its AppCompat or themed subclass share a branch, both
                // map to the subclass constructor.
                TextView::class.java, AppCompatTextView::class.java -> AppCompatTextView(context as Context)
                Button::class.java -> Button(context as Context)
                ImageView::class.java, AppCompatImageView::class.java -> AppCompatImageView(context as Context)
                EditText::class.java, AppCompatEditText::class.java -> AppCompatEditText(context as Context)
                Spinner::class.java -> Spinner(context as Context)
                ImageButton::class.java, AppCompatImageButton::class.java -> AppCompatImageButton(context as Context)
                CheckBox::class.java, ThemedCheckBox::class.java -> ThemedCheckBox(context as Context)
                RadioButton::class.java, ThemedRadioButton::class.java -> ThemedRadioButton(context as Context)
                RadioGroup::class.java -> RadioGroup(context as Context)
                CheckedTextView::class.java -> CheckedTextView(context as Context)
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context as Context)
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context as Context)
                RatingBar::class.java, ThemedRatingBar::class.java -> ThemedRatingBar(context as Context)
                SeekBar::class.java, ThemedSeekBar::class.java -> ThemedSeekBar(context as Context)
                ProgressBar::class.java -> ProgressBar(context as Context)
                // In the plain path, Space gets only the context, so no style attribute or style
                // resource is applied.
                Space::class.java -> Space(context as Context)
                RecyclerView::class.java -> RecyclerView(context as Context)
                View::class.java -> View(context as Context)
                Toolbar::class.java -> Toolbar(context as Context)
                FloatingActionButton::class.java -> FloatingActionButton(context as Context)
                SwitchCompat::class.java -> ThemedSwitch(context as Context)
                else -> ViewFactory.instantiate(context as Context, Space::class.java)
            }
        } else {
            // In the styled path, most platform classes get the four-argument constructor with
            // both values. The AppCompat and themed classes, RecyclerView, Toolbar and
            // FloatingActionButton get three arguments, so param2 is not passed to them.
            when (Space::class.java) {
                TextView::class.java -> TextView(context as Context, null as AttributeSet?, (param1 as Number).toInt(), (param2 as Number).toInt())
                AppCompatTextView::class.java -> AppCompatTextView(context as Context, null, (param1 as Number).toInt())
                Button::class.java -> Button(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                ImageView::class.java -> ImageView(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                AppCompatImageView::class.java -> AppCompatImageView(context as Context, null, (param1 as Number).toInt())
                EditText::class.java -> EditText(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                AppCompatEditText::class.java -> AppCompatEditText(context as Context, null, (param1 as Number).toInt())
                Spinner::class.java -> Spinner(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                ImageButton::class.java -> ImageButton(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                AppCompatImageButton::class.java -> AppCompatImageButton(context as Context, null, (param1 as Number).toInt())
                CheckBox::class.java -> CheckBox(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                ThemedCheckBox::class.java -> ThemedCheckBox(context as Context, null, (param1 as Number).toInt())
                RadioButton::class.java -> RadioButton(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                ThemedRadioButton::class.java -> ThemedRadioButton(context as Context, null, (param1 as Number).toInt())
                CheckedTextView::class.java -> CheckedTextView(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                AutoCompleteTextView::class.java -> AutoCompleteTextView(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                MultiAutoCompleteTextView::class.java -> MultiAutoCompleteTextView(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                RatingBar::class.java -> RatingBar(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                ThemedRatingBar::class.java -> ThemedRatingBar(context as Context, null, (param1 as Number).toInt())
                SeekBar::class.java -> SeekBar(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                ThemedSeekBar::class.java -> ThemedSeekBar(context as Context, null, (param1 as Number).toInt())
                ProgressBar::class.java -> ProgressBar(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                // This is the branch matched by the fixed subject: for (ctx, 3, 5) the result is
                // Space(ctx, null, 3, 5).
                Space::class.java -> Space(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                RecyclerView::class.java -> RecyclerView(context as Context, null, (param1 as Number).toInt())
                Toolbar::class.java -> Toolbar(context as Context, null, (param1 as Number).toInt())
                View::class.java -> View(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                FloatingActionButton::class.java -> FloatingActionButton(context as Context, null, (param1 as Number).toInt())
                // SwitchCompat maps to ThemedSwitch in both paths, with only param1 passed here.
                SwitchCompat::class.java -> ThemedSwitch(context as Context, null, (param1 as Number).toInt())
                SlotView::class.java -> SlotView(context as Context, null, (param1 as Number).toInt(), (param2 as Number).toInt())
                else -> ViewFactory.instantiateStyled(Space::class.java, context as Context, (param1 as Number).toInt(), (param2 as Number).toInt())
            }
        }
    }

    /**
     * FACTORY is created once with arity 3, the ViewCreators owner class, the name createView, and
     * a JVM signature that takes a Context and two ints and returns a View. The last constructor
     * argument is passed through as 1.
     */
    companion object {
        /**
         * JvmField exposes FACTORY as a static field on SlotViewFactory, so Java callers read it
         * directly without a getter.
         */
        @JvmField
        val FACTORY: SlotViewFactory = SlotViewFactory(
            3,
            ViewCreators::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1
        )
    }
}
