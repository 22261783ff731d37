package app.ui

import android.view.View

/** What gives a screen's root view, built when first asked for. */
interface LayoutProvider {
    fun rootLayout(): View
}
