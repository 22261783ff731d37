package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Written (no file holds it): the activity this context is or wraps (`EsiaBindActivityLambda`
 * starts the binding's page from it); a context that wraps none fails.
 */
fun Context.findActivity(): Activity {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("No activity in $this")
}
