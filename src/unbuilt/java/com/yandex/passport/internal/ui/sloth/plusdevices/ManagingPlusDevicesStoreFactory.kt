package com.yandex.passport.internal.ui.sloth.plusdevices

import com.yandex.passport.internal.report.reporters.DeviceEventReporter
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeFactoryLambda
import com.yandex.passport.internal.usecase.GetAccountByUidUseCase
import com.yandex.passport.internal.usecase.TryAddPlusDeviceUseCase

internal class ManagingPlusDevicesStoreFactory(
    val environment: v6.e_2,
    val properties: RouteItem,
    val managingPlusDevicesReporter: DeviceEventReporter,
    val tryAddPlusDeviceUseCase: TryAddPlusDeviceUseCase,
    val getLocationIdUseCase: GetAccountByUidUseCase
) {
    /**
     * Each call builds a new store that starts with every State field null.
     */
    operator fun invoke(): G3.b_2 {
        return k4.p_2.e(
            environment,
            State(resultCode = null, slothParams = null, error = null),
            H5.e_2(
                BottomSheetCallback.takeIf { properties.isEnabled } ?: SchemeState(true)
            ),
            ChallengeFactoryLambda(25, this),
            SetSlothParamsReducer
        )
    }
}
