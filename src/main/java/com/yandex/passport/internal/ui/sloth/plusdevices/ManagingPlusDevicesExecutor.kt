package com.yandex.passport.internal.ui.sloth.plusdevices

import android.app.Activity
import app.util2.Helpers
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.BottomSheetCallback
import com.yandex.passport.internal.usecase.UidServiceBrandParams
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothUserData
import com.yandex.passport.sloth.ui.SlothCancelEvent
import kotlinx.coroutines.launch
import mapping.toSlothTheme

/**
 * The plus devices store's executor (R8's `ChallengeFactoryLambda(25, factory)`).
 * [BottomSheetCallback] (the properties enable it) first asks to add a Plus device for the account,
 * with the service, brand and origin that the properties carry: an added device finishes the screen
 * with success, else the management page opens ([SchemeState]). [SchemeState] opens the web session
 * of the account's devices page ([SlothUserData]: the account, its id and name where it is known).
 * The session's result finishes the screen with success; a cancel or back without it.
 */
internal class ManagingPlusDevicesExecutor(
    private val factory: ManagingPlusDevicesStoreFactory,
) : CoroutineExecutor<ManagingPlusDevicesWish, Any, State, ManagingPlusDevicesMessage, ManagementWish>() {

    private val uid get() = Helpers.uidToCore(factory.properties.uid)

    override fun executeAction(action: Any) {
        when (action) {
            BottomSheetCallback -> scope.launch {
                val params = factory.properties.params
                val added = factory.tryAddPlusDeviceUseCase(
                    UidServiceBrandParams(uid, params["service"] ?: "", params["brand"] ?: "", factory.properties.origin ?: "")
                ).getOrNull()
                if (added == true) dispatch(SetResultCode(Activity.RESULT_OK)) else executeAction(SchemeState(false))
            }
            is SchemeState -> scope.launch {
                val account = factory.getLocationIdUseCase(uid).getOrNull()
                val properties = factory.properties
                if (action.report) {
                    factory.managingPlusDevicesReporter.reportBindingEvent(uid, properties.params["service"], properties.params["brand"], properties.origin)
                }
                val data = SlothUserData(uid, account?.accountId ?: uid.value, properties.theme.toSlothTheme(), account?.name ?: "", "")
                val slothParams = SlothParams(data, uid.environment, PropertyValue())
                dispatch(SetSlothParams(slothParams))
                publish(ShowManagingPlusDevicesSloth(slothParams))
            }
        }
    }

    override fun executeIntent(intent: ManagingPlusDevicesWish) {
        when (intent) {
            is SlothResultWish -> dispatch(SetResultCode(Activity.RESULT_OK))
            is SlothExternalUiWish -> dispatch(
                SetResultCode(if (intent.externalWish == SlothCancelEvent.FINISH_LOGIN) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            )
        }
    }
}
