package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomSheetChunk

/**
 * R8-merged insets listeners; [kind] picks one. Kind 18 (the roundabout's
 * sheet chunk, [owner], on its root [view]): the navigation bar's inset as the sheet's bottom
 * padding, so its content stays above the bar; then the project's body for this pair
 * (app.dispatch2.DispatchingListener's insets listener: the sheet's height capped below the status bar).
 */
internal class InsetsCallback(private val owner: Any, private val kind: Int, private val view: View) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        18 -> insets.also {
            val sheet = (owner as RoundaboutBottomSheetChunk).sheetContent
            val bottom = it.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            sheet.setPadding(sheet.paddingLeft, sheet.paddingTop, sheet.paddingRight, bottom)
        }.let { app.dispatch2.DispatchingListener(owner, 18, view).onApplyWindowInsets(v, it) }
        else -> throw IllegalArgumentException("No insets listener of kind $kind")
    }
}
