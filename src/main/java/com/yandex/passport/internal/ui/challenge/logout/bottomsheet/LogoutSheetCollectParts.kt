package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.MemberAccount
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The theme its Compose sheet draws in (the one the activity's own Compose sheet uses; the sheet's
 * button-state collector, [collectButtonState], names these).
 */
@Composable
internal fun GenericTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/**
 * The Compose sheet for one [ShowButtons], its choices going to the given callbacks (as above). The
 * sheet reports its own show ([LogoutBottomSheet]'s init report, by the host's
 * reporter), so [onShow] is the view-based sheet's alone.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun LogoutBottomSheetContent(
    uid: Uid,
    members: List<MemberAccount>,
    showYandex: Boolean,
    showDelete: Boolean,
    showLogoutOnDevice: Boolean,
    onShow: () -> Unit,
    onLogoutOnThisDevice: () -> Unit,
    onLogoutOnAllDevices: () -> Unit,
    onDeleteDevice: () -> Unit,
    onCancel: () -> Unit,
) {
    val host = LocalContext.current as LogoutBottomSheetActivity
    val parameters = LogoutBottomSheetParameters(uid, null, showYandex, showDelete, showLogoutOnDevice, members)
    LogoutBottomSheet(parameters, host.logoutReporter, { wish ->
        when (wish) {
            BottomSheetAction.LOGOUT_THIS_APP -> onLogoutOnThisDevice()
            BottomSheetAction.LOGOUT_ALL_APPS -> onLogoutOnAllDevices()
            BottomSheetAction.DELETE_ACCOUNT -> onDeleteDevice()
            BottomSheetAction.CANCEL, BottomSheetAction.COLLAPSE -> onCancel()
        }
    }, Modifier.fillMaxWidth())
}

/**
 * Binds [parameters] and their five callbacks onto this view-based sheet with its binder
 * ([LogoutSheetBinder]), in the hosting activity's scope (as above).
 */
internal fun LogoutBottomSheetView.bind(parameters: LogoutBottomSheetParameters) {
    val scope = (context as? LifecycleOwner)?.lifecycleScope?.coroutineContext ?: EmptyCoroutineContext
    LogoutSheetBinder(this).o(
        LogoutBottomSheetData(
            parameters.uid, parameters.masterMembers, parameters.showYandex, parameters.showDelete,
            parameters.showLogoutOnDevice, parameters.onShow, parameters.onLogoutOnThisDevice,
            parameters.onLogoutOnAllDevices, parameters.onDeleteDevice, parameters.onCancel,
        ),
        p8.a_2(scope),
    )
}
