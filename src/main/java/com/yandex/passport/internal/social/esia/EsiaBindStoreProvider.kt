package com.yandex.passport.internal.social.esia

import android.net.Uri

/**
 * Kind 0 supplies the ViewModelStore; any other kind supplies the default creation extras.
 */
class EsiaBindStoreProvider(
    private val activity: EsiaBindActivity,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> activity.viewModelStore
        // The binding screen's actions (`SwitchFunction2` 5): open the binding's page again, or
        // leave the binding unfinished.
        3 -> activity.viewModel.value.state.value.content.authStartUrl?.let { EsiaBindActivityLambda(activity, 1)(Uri.parse(it.url)) }
        4 -> activity.finishActivityWithResult(EsiaCancelled)
        else -> activity.defaultViewModelCreationExtras
    }
}
