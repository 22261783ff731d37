/*
 * Returns a new ChallengeViewModel built from the held params on every create call, whatever
 * modelClass is asked for; extras are ignored.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

internal class ChallengeViewModelFactory(
    val storeFactory: ChallengeStoreParams
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return ChallengeViewModel(storeFactory) as T
    }
}
