package app.switches

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * Stand-in for the layout DSL's themed switch (see `app.widget.ThemedCheckBox`): a plain
 * AppCompat switch.
 */
open class ThemedSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle,
) : SwitchCompat(context, attrs, defStyleAttr)
