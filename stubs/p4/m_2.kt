package p4

import P1.d_2

/**
 * Stand-in for androidx.datastore's preferences (not served here), under the R8 name of the
 * static the sign-in library calls: [o] is the store's edit.
 */
object m_2 {

    @JvmStatic
    suspend fun o(store: d_2, transform: (Any?, Any?) -> Any?): Any? = store.edit(transform)
}
