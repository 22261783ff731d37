package com.yandex.passport.internal.social.esia

/**
 * Kind 0 supplies the ViewModelStore; any other kind supplies the default creation extras.
 */
class EsiaBindStoreProvider(
    private val activity: EsiaBindActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
