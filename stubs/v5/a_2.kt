package v5

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Stand-in for the layout DSL's view helpers (R8 name v5.a_2, served by no registry): a text
 * view's colour ([v0]) and font ([t0]) from resources, a view's background colour ([s0]), its
 * fade-in ([I]) and click handler ([h0]), a progress view's placing ([N]); and one of the sign-in library's
 * statics that R8 merged here, a package's signature as the library sees it ([q0]).
 */
object a_2 {
    @JvmStatic
    fun v0(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun t0(view: TextView, fontRes: Int) {
        // The screens name their fonts by the library's own numbers; where such a number names no
        // font in this build's resources (see README), the text keeps its typeface.
        if (runCatching { view.resources.getResourceTypeName(fontRes) }.getOrNull() != "font") return
        view.typeface = ResourcesCompat.getFont(view.context, fontRes)
    }

    @JvmStatic
    fun s0(view: View, colorRes: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** Shows [view], fading it in from its current alpha. */
    @JvmStatic
    fun I(view: View) {
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(200L).start()
    }

    /**
     * Puts [view] (a progress view) in [owner]'s layout, scaled by [scale] and shown after
     * [delayMillis]; a full-screen one also fills its parent. Returns the view.
     */
    @JvmStatic
    fun N(owner: Any, context: android.content.Context, fullScreen: Boolean, view: View, scale: Float, delayMillis: Long): View {
        view.scaleX = scale
        view.scaleY = scale
        if (fullScreen) view.layoutParams = android.view.ViewGroup.LayoutParams(-1, -1)
        if (delayMillis > 0) {
            view.visibility = View.INVISIBLE
            view.postDelayed({ view.visibility = View.VISIBLE }, delayMillis)
        }
        return view
    }

    /**
     * The signature of [packageName] (`app.intents.FeedValueSupplier` 17 asks for the app's own): its first
     * signing certificate's fingerprint, read as the library reads a calling app's
     * (`m4.PassportUtils.getCertificateFingerprint`).
     */
    @JvmStatic
    fun q0(packageManager: android.content.pm.PackageManager, packageName: String): AppSignature =
        AppSignature(m4.PassportUtils.getCertificateFingerprint(packageManager, packageName))

    @JvmStatic
    fun h0(handler: () -> Unit, view: View) {
        view.setOnClickListener { handler() }
    }
}
