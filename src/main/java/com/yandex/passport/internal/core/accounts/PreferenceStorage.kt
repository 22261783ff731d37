package com.yandex.passport.internal.core.accounts

/** The library's preferences, under the package the merged factory `data/network/DependencyFactory` names them by. */
typealias PreferenceStorage = com.yandex.passport.internal.storage.PreferenceStorage
