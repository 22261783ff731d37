/*
 * Holds the store factory, primary-account use case, master accounts and white-label flag;
 * ChooserViewModelFactory builds the store with masterUidProvider and passes the whole object to
 * ChooserExecutor.
 */
package com.yandex.passport.internal.ui.bouncer.chooser

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.usecase.ui.PrimaryAccountUseCase

internal class ChooserStoreFactory(

    val masterUidProvider: StoreFactory,

    val findMasterUidAccountUseCase: PrimaryAccountUseCase,

    val masters: List<MasterAccount>,

    val whiteLabel: Boolean,
)
