/*
 * Reports false from getFreezesText, turning off the EditText default under which TextView keeps
 * its text in saved instance state; the three constructors only pass their arguments on.
 */
package ru.yandex.metro.scheme.presentation.showcase.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class StationEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(
            context: Context,
            attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun getFreezesText(): Boolean = false
}
