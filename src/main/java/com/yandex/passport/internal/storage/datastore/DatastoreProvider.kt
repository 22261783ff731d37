package com.yandex.passport.internal.storage.datastore

/**
 * A slot that gives a stored config (the sign-in data layer's merged factory,
 * `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`).
 */
interface DatastoreProvider : dagger.internal.Provider<Any?>
