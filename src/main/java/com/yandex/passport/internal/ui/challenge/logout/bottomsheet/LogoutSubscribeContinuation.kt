/*
 * Carries out each state the view model sends on wishes. A logout hands the properties, behaviour
 * and a flag to stateReceiver, and a delete opens the account-deletion screen. An exception
 * finishes the activity with that exception, and InitialState closes the sheet.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.properties.SlothProperties
import kotlinx.coroutines.flow.Flow

internal suspend fun LogoutBottomSheetActivity.subscribeLogoutEvents(wishes: Flow<LogoutState2>) = wishes
    .collect {
        when (it) {
            is LogoutAction -> {
                val behavior = bottomSheetUi.sheetBehavior
                // The callback is detached first so the forced collapse below is not reported to
                // it.
                behavior.removeBottomSheetCallback(bottomSheetCallback)
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                stateReceiver.accept(
                    Triple(it.properties, it.behaviour, flagRepository[Flags.LOGOUT_EXTRA_FLAG])
                )
            }
            is DeleteAction -> {
                val slothProperties = SlothProperties(
                    it.properties.uid,
                    it.properties.progressProperties,
                    it.properties.theme,
                    it.properties.params
                )
                // NEW_DELETE_ACCOUNT_LAUNCHER picks which launcher receives the same properties.
                if (flagRepository[Flags.NEW_DELETE_ACCOUNT_LAUNCHER]) {
                    sheetLauncherNew.launch(slothProperties)
                } else {
                    sheetLauncherOld.launch(slothProperties)
                }
            }
            is ExceptionState -> finishWithException(it.throwable)
            InitialState.instance -> {
                // Collapse and cancel both end here with result code 4.
                setResult(4)
                finish()
            }
        }
    }
