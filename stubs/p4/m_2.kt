package p4

import P1.d_2

/**
 * Stand-in for androidx.datastore's preferences (not served here), under the R8 name of the
 * static the sign-in library calls: [o] is the store's edit. R8 merged a theme helper in too: [v].
 */
object m_2 {

    /** The colour that the theme of [context] gives the attribute [attr] (0 where it gives none). */
    @JvmStatic
    fun v(context: android.content.Context, attr: Int): Int {
        val value = android.util.TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }

    @JvmStatic
    suspend fun o(store: d_2, transform: (Any?, Any?) -> Any?): Any? = store.edit(transform)
}
