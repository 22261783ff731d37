package G4

import android.content.Context

/** Written (no file holds it): R8-merged statics of the sign-in library, the members its callers use. */
object B_2 {
    /** The host application's label, as the system shows it. */
    @JvmStatic
    fun E(context: Context): String? = context.applicationInfo.loadLabel(context.packageManager)?.toString()
}
