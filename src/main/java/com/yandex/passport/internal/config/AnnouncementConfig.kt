package com.yandex.passport.internal.config

/** The accounts' announcement settings, the apps announced to (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph). */
class AnnouncementConfig(val receiverPackages: Set<String> = emptySet()) {
    /** Whether [packageName] is one of the apps the accounts' changes are announced to (`MultiCaseFunction` 19). */
    fun accepts(packageName: String): Boolean = packageName in receiverPackages
}
