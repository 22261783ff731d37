package com.yandex.passport.internal.storage.datastore

/**
 * Written (the sign-in data layer's merged factory, `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`): a slot that gives a stored config.
 */
interface DatastoreProvider : dagger.internal.Provider<Any?>
