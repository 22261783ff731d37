/*
 * Builds the MVIKotlin store behind the plus-devices screen. The store starts from an empty State
 * and runs a bootstrapper picked by a properties flag. It passes this factory to
 * ChallengeFactoryLambda as the executor factory and folds messages into state with
 * SetSlothParamsReducer. Each invoke creates a new, independent store.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.yandex.passport.internal.report.reporters.DeviceEventReporter
import com.yandex.passport.internal.properties.PassportProperties as RouteItem
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.BottomSheetCallback
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeFactoryLambda
import com.yandex.passport.internal.usecase.GetAccountByUidUseCase
import com.yandex.passport.internal.usecase.TryAddPlusDeviceUseCase

internal class ManagingPlusDevicesStoreFactory(
    val environment: StoreFactory,
    val properties: RouteItem,
    val managingPlusDevicesReporter: DeviceEventReporter,
    val tryAddPlusDeviceUseCase: TryAddPlusDeviceUseCase,
    val getLocationIdUseCase: GetAccountByUidUseCase
) {
    operator fun invoke(): Store<ManagingPlusDevicesWish, State, ManagementWish> {
        // When properties.isEnabled is false, takeIf yields null, so SchemeState(true) is
        // bootstrapped instead of BottomSheetCallback; resultCode, slothParams and error all start
        // as null.
        return environment.create(
            initialState =
            State(resultCode = null, slothParams = null, error = null),
            bootstrapper = SimpleBootstrapper(
                BottomSheetCallback.takeIf { properties.isEnabled } ?: SchemeState(true)
            ),
            executorFactory = ChallengeFactoryLambda(25, this),
            reducer = SetSlothParamsReducer
        )
    }
}
