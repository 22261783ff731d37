package dialog.base

import androidx.fragment.app.DialogFragment

/** The program's dialog fragment base: [style] takes DialogFragment's STYLE_* constants. */
abstract class AccountItemViews : DialogFragment() {
    var style: Int = STYLE_NORMAL
        set(value) {
            field = value
            setStyle(value, theme)
        }
}
