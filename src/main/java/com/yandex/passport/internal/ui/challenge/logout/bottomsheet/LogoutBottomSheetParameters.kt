/*
 * Holds what the logout sheet needs: the account, an optional master account, which options to
 * show, the member accounts and five callbacks. The primary constructor leaves every callback as a
 * no-op. The secondary constructor sets the callbacks and always passes a null muid.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.MemberAccount

internal data class LogoutBottomSheetParameters(
    val uid: Uid,
    val muid: Uid?,
    val showYandex: Boolean,
    val showDelete: Boolean,
    val showLogoutOnDevice: Boolean,
    val masterMembers: List<MemberAccount>
) {
    /** The view-based sheet's five reports and its close (none for the store's parameters). */
    var onShow: () -> Unit = {}
        private set
    var onLogoutOnThisDevice: () -> Unit = {}
        private set
    var onLogoutOnAllDevices: () -> Unit = {}
        private set
    var onDeleteDevice: () -> Unit = {}
        private set
    var onCancel: () -> Unit = {}
        private set

    /** The button-state collector's form: the sheet's account and members with its callbacks. */
    constructor(
        uid: Uid, members: List<MemberAccount>, showYandex: Boolean, showDelete: Boolean, showLogoutOnDevice: Boolean,
        onShow: () -> Unit, onLogoutOnThisDevice: () -> Unit, onLogoutOnAllDevices: () -> Unit,
        onDeleteDevice: () -> Unit, onCancel: () -> Unit,
    ) : this(uid, null, showYandex, showDelete, showLogoutOnDevice, members) {
        // The callbacks are assigned after the primary constructor runs, so the data class's
        // equals, hashCode and copy ignore them, and a copy starts again with no-op callbacks.
        this.onShow = onShow
        this.onLogoutOnThisDevice = onLogoutOnThisDevice
        this.onLogoutOnAllDevices = onLogoutOnAllDevices
        this.onDeleteDevice = onDeleteDevice
        this.onCancel = onCancel
    }
}
