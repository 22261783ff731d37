/*
 * Renders the logout sheet's buttons each time the view model publishes a ShowButtons state. The
 * COMPOSE_LOGOUT_SHEET flag chooses between setting Compose content in a ViewHolderComponent and
 * binding a LogoutBottomSheetView. Every reporting callback uses the master uid when present, else
 * the account uid, and cancel stops the sheet. After binding, the sheet is expanded.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.ui.common.ViewHolderComponent
import kotlinx.coroutines.launch

/**
 * Returns Nothing because collecting a shared flow never completes; the caller's coroutine stays
 * suspended here until it is cancelled.
 */
internal suspend fun LogoutBottomSheetActivity.collectButtonState(): Nothing =
    viewModel.events.collect { logoutState ->
        when (logoutState) {
            is ShowButtons -> {
                // If ui is not the type the flag expects, nothing is bound, yet the expander below
                // still starts.
                if (flagRepository[Flags.COMPOSE_LOGOUT_SHEET]) when (ui) {
                    is ViewHolderComponent -> {
                        (ui as ViewHolderComponent).view.apply {
                            // Each new ShowButtons replaces the whole composition of this view.
                            setContent {
                                GenericTheme {
                                    // Values come straight from the state; only onCancel acts on
                                    // the sheet itself, while the other callbacks report events.
                                    LogoutBottomSheetContent(
                                        uid = logoutState.uid,
                                        members = logoutState.masterMembers,
                                        showYandex = logoutState.showYandex,
                                        showDelete = logoutState.showDelete,
                                        showLogoutOnDevice = logoutState.showLogoutOnDevice,
                                        onShow = { reportAppsStoreShow(logoutState.masterUid ?: logoutState.uid) },
                                        onLogoutOnThisDevice = { reportAppsStoreLogoutDevice(logoutState.masterUid ?: logoutState.uid) },
                                        onLogoutOnAllDevices = { reportAppsStoreLogoutAll(logoutState.masterUid ?: logoutState.uid) },
                                        onDeleteDevice = { reportAppsStoreDelete(logoutState.masterUid ?: logoutState.uid) },
                                        onCancel = ::stopSheet,
                                    )
                                }
                            }
                        }
                    }
                    else -> {}
                } else when (ui) {
                    is LogoutBottomSheetView -> {
                        (ui as LogoutBottomSheetView).bind(
                            LogoutBottomSheetParameters(
                                uid = logoutState.uid,
                                members = logoutState.masterMembers,
                                showYandex = logoutState.showYandex,
                                showDelete = logoutState.showDelete,
                                showLogoutOnDevice = logoutState.showLogoutOnDevice,
                                onShow = { reportAppsStoreShow(logoutState.masterUid ?: logoutState.uid) },
                                onLogoutOnThisDevice = { reportAppsStoreLogoutDevice(logoutState.masterUid ?: logoutState.uid) },
                                onLogoutOnAllDevices = { reportAppsStoreLogoutAll(logoutState.masterUid ?: logoutState.uid) },
                                onDeleteDevice = { reportAppsStoreDelete(logoutState.masterUid ?: logoutState.uid) },
                                onCancel = ::stopSheet,
                            )
                        )
                    }
                    else -> {}
                }
                // Launched apart from the collector so expanding does not hold up the next state;
                // it runs for every ShowButtons.
                lifecycleScope.launch { bottomSheetExpander.start() }
            }
        }
    }
