/*
 * Starts registration for the entered phone number by running the view model's registration use
 * case on its dispatcher, passing the current track and the view model's action handler.
 */
package com.yandex.passport.internal.ui.domik.phone_number

import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.usecase.ui.RegTrackParams

internal suspend fun PhoneNumberViewModel.phoneNumberRequestCoroutine(currentTrack: DomikTrack, phoneNumber: String) {
    startRegistrationUseCase.runOnDispatcher(
        RegTrackParams(
            currentTrack,
            phoneNumber,
            actionHandler
        )
    )
}
