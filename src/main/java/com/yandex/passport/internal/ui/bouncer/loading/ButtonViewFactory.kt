/*
 * Creates a Button from a Context and two style integers, choosing between the plain one-argument
 * constructor and a style-taking constructor. The single shared INSTANCE is called as a
 * three-argument function with (context, defStyleAttr, defStyleRes); LoadingLayout calls it with
 * (themed context, 0, 0). The invoke method first uses the pair of integers to pick a construction
 * path. It then checks Button::class.java against a fixed chain of classes to pick the
 * constructor, and casts the result to Button before returning it.
 */
package com.yandex.passport.internal.ui.bouncer.loading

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
import app.widget.ThemedSeekBar as B_2
import app.widget.ThemedCheckBox as p_2
import app.widget.ThemedRadioButton as y_2
import app.widget.ThemedRatingBar as z_2
import app.util3.ViewFactory as ViewCreator
import app.util3.ViewFactory

/**
 * A function object of arity three that also carries function-reference metadata through
 * FunctionReferenceImpl. The constructor arguments are only passed up to that base class; invoke
 * never reads them.
 */
internal class ButtonViewFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {
    /**
     * Every path yields a View that is cast to Button at the end, so the return value is always a
     * Button or an exception.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val createDefault: View
        // p1 must be a Context. Any other value, including null, fails here with an exception
        // before a view is made.
        val context = p1 as Context
        // Style values may arrive as any Number and are narrowed with toInt, so a Double is
        // truncated rather than rejected; for example 3.9 becomes 3.
        val intValue: Int = (p2 as Number).toInt()
        val intValue2: Int = (p3 as Number).toInt()
        // Both zero means no style was requested, so the one-argument constructor is used. Any
        // nonzero value, for example (5, 0), takes the styled path and passes both values on.
        if (intValue == 0 && intValue2 == 0) {
            // TextView and AppCompatTextView requests are caught first. For Button this test is
            // true, so control enters the inner chain.
            createDefault = if (Button::class.java != TextView::class.java && Button::class.java != AppCompatTextView::class.java) {
                // The compared class is Button, so this test matches and the (context, 0, 0) call
                // from LoadingLayout ends in Button(context).
                if (Button::class.java == Button::class.java) {
                    Button(context)
                } else if (Button::class.java == ImageView::class.java || Button::class.java == AppCompatImageView::class.java) {
                    AppCompatImageView(context)
                } else if (Button::class.java == EditText::class.java || Button::class.java == AppCompatEditText::class.java) {
                    AppCompatEditText(context)
                } else if (Button::class.java == Spinner::class.java) {
                    Spinner(context)
                } else if (Button::class.java == ImageButton::class.java || Button::class.java == AppCompatImageButton::class.java) {
                    AppCompatImageButton(context)
                } else if (Button::class.java == CheckBox::class.java || Button::class.java == p_2::class.java) {
                    p_2(context)
                } else if (Button::class.java == RadioButton::class.java || Button::class.java == y_2::class.java) {
                    y_2(context)
                } else if (Button::class.java == RadioGroup::class.java) {
                    RadioGroup(context)
                } else if (Button::class.java == CheckedTextView::class.java) {
                    CheckedTextView(context)
                } else if (Button::class.java == AutoCompleteTextView::class.java) {
                    AutoCompleteTextView(context)
                } else if (Button::class.java == MultiAutoCompleteTextView::class.java) {
                    MultiAutoCompleteTextView(context)
                } else if (Button::class.java == RatingBar::class.java || Button::class.java == z_2::class.java) {
                    z_2(context)
                } else if (Button::class.java == SeekBar::class.java || Button::class.java == B_2::class.java) {
                    B_2(context)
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
                    app.switches.ThemedSwitch(context)
                } else {
                    // Classes not listed in the chain fall back to ViewFactory.instantiate, which
                    // receives the context and the class object.
                    ViewFactory.instantiate(context, Button::class.java)
                }
            } else {
                // Requests for either TextView or AppCompatTextView both receive an
                // AppCompatTextView.
                AppCompatTextView(context)
            }
        } else {
            // On this path the first int is passed as the default style attribute. For platform
            // widgets with a four-argument constructor, the second int is passed as the default
            // style resource.
            val createWithStyle: View
            if (Button::class.java == TextView::class.java) {
                createWithStyle = TextView(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == AppCompatTextView::class.java) {
                // AppCompat-based widgets use the three-argument constructor here, so the second
                // int is not passed to them.
                createWithStyle = AppCompatTextView(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == Button::class.java) {
                // No AttributeSet is given, so attributes come only from the style values and the
                // theme. Android uses intValue2 only when intValue is 0 or is not found in the
                // theme.
                createWithStyle = Button(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == ImageView::class.java) {
                createWithStyle = ImageView(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == AppCompatImageView::class.java) {
                createWithStyle = AppCompatImageView(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == EditText::class.java) {
                createWithStyle = EditText(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == AppCompatEditText::class.java) {
                createWithStyle = AppCompatEditText(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == Spinner::class.java) {
                createWithStyle = Spinner(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == ImageButton::class.java) {
                createWithStyle = ImageButton(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == AppCompatImageButton::class.java) {
                createWithStyle = AppCompatImageButton(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == CheckBox::class.java) {
                createWithStyle = CheckBox(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == p_2::class.java) {
                createWithStyle = p_2(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == RadioButton::class.java) {
                createWithStyle = RadioButton(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == y_2::class.java) {
                createWithStyle = y_2(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == CheckedTextView::class.java) {
                createWithStyle = CheckedTextView(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == AutoCompleteTextView::class.java) {
                createWithStyle = AutoCompleteTextView(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == MultiAutoCompleteTextView::class.java) {
                createWithStyle = MultiAutoCompleteTextView(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == RatingBar::class.java) {
                createWithStyle = RatingBar(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == z_2::class.java) {
                createWithStyle = z_2(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == SeekBar::class.java) {
                createWithStyle = SeekBar(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == B_2::class.java) {
                createWithStyle = B_2(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == ProgressBar::class.java) {
                createWithStyle = ProgressBar(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == Space::class.java) {
                createWithStyle = Space(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == RecyclerView::class.java) {
                createWithStyle = RecyclerView(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == Toolbar::class.java) {
                createWithStyle = Toolbar(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == View::class.java) {
                createWithStyle = View(context, null as AttributeSet?, intValue, intValue2)
            } else if (Button::class.java == FloatingActionButton::class.java) {
                createWithStyle = FloatingActionButton(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == SwitchCompat::class.java) {
                createWithStyle = app.switches.ThemedSwitch(context, null as AttributeSet?, intValue)
            } else if (Button::class.java == SlotView::class.java) {
                createWithStyle = SlotView(context, null as AttributeSet?, intValue, intValue2)
            } else {
                // The styled fallback takes the class first, then the context and both ints, which
                // is a different argument order from the default fallback.
                createWithStyle = ViewFactory.instantiateStyled(Button::class.java, context, intValue, intValue2)
            }
            // Each branch of the outer if assigns createDefault exactly once, which lets it stay a
            // val.
            createDefault = createWithStyle
        }
        // A path that built another view type would throw ClassCastException here. The Button
        // branches on both paths construct a Button, so the cast holds for them.
        return createDefault as Button
    }

    companion object {
        /**
         * The shared instance used by LoadingLayout. The arguments describe a three-parameter
         * createView(Context, int, int): View on ViewCreator, matching the JVM descriptor string,
         * and are stored only as reference metadata.
         */
        @JvmField
        val INSTANCE = ButtonViewFactory(
            3,
            ViewCreator::class.java,
            "createView",
            "createView(Landroid/content/Context;II)Landroid/view/View;",
            1
        )
    }

}
