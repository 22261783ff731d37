package com.yandex.passport.internal.storage.datastore

import P1.d_2

/**
 * The library's preferences store ([store]), which `internal.network.AccountSourceStore` reads
 * and edits: [read] gives a request's set, or its default, the empty set.
 */
class DataStoreManager(val store: d_2) {

    @Suppress("UNCHECKED_CAST")
    suspend fun read(request: PreferenceRequest): Set<String> =
        store.data()[request.key] as? Set<String> ?: emptySet()
}

/** R8's `DataStoreManagerImpl` (`badges/CoreProviderFactory` kind 17 hands it on as is) is this manager. */
typealias DataStoreManagerImpl = DataStoreManager
