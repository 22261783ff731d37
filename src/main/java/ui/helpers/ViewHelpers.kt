package ui.helpers

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.yandex.metrokit.ScreenRect
import com.yandex.metrokit.geometry.Box
import com.yandex.metrokit.geometry.Point
import app.utils.CommonUtils
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.widget.RxTextView
import androidx.core.view.WindowCompat

object ViewHelpers {
    @Suppress("DEPRECATION")
    fun setSystemBarsHidden(window: Window, decorFitsSystemWindows: Boolean) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
            else -> {
                // Only the 0x700 bits are changed: cleared when the decor fits system windows, set
                // otherwise. All other visibility bits are kept.
                window.decorView.systemUiVisibility =
                    if (decorFitsSystemWindows) window.decorView.systemUiVisibility and 0x700.inv()
                    else window.decorView.systemUiVisibility or 0x700
            }
        }
    }
    
    /**
     * The text changes of the given [view], starting with its current text.
     *
     * @param view The [TextView] to be wrapped.
     */
    fun createTextViewWrapper(view: TextView): InitialValueObservable<CharSequence> = RxTextView.textChanges(view)
    
    fun toAndroidRect(rect: ScreenRect): Rect = Rect(
        CommonUtils.dpToPx(rect.x).toInt(), CommonUtils.dpToPx(rect.y).toInt(),
        CommonUtils.dpToPx(rect.x + rect.width).toInt(), CommonUtils.dpToPx(rect.y + rect.height).toInt()
    )
    
    /**
     * Gets the center of the given bounding box.
     */
    fun getCenter(box: Box): Point = Point(
        (box.min.x + box.max.x) / 2f,
        (box.min.y + box.max.y) / 2f
    )

    
    /**
     * Finds the first child view of this view that matches the given predicate.
     */
    fun findChildView(group: ViewGroup, predicate: (View) -> Boolean): View? {
        // Only direct children are checked, in index order. The first match wins.
        for (index in 0 until group.childCount) {
            val childAt = group.getChildAt(index)
            if (predicate(childAt)) {
                return childAt
            }
        }
        
        return null
    }
    
    /**
     * Finish activity with exception.
     */
    fun finishWithException(activity: Activity, th: Throwable) {
        // Uses result code 13 with an "exception" extra, matching the x0_2 branch of
        // toActivityResult.
        val intent = Intent().apply { putExtra("exception", th) }
        activity.setResult(13, intent)
        activity.finish()
    }
    

}
