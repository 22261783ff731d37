/*
 * Maps incoming web requests to the two user-menu command performers, using only the request's
 * ordinal.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.common.web.WebRequest
import com.yandex.passport.internal.sloth.performers.usermenu.ItemClickCommandPerformer
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventPerformer as ManageDevicesEventPerformer
import com.yandex.passport.sloth.command.CommandPerformer
import com.yandex.passport.sloth.dependencies.CommandFactory

internal class UserMenuCommandRouter(
    private val finishWithItemCommandPerformer: ManageDevicesEventPerformer,
    private val itemClickCommandPerformer: ItemClickCommandPerformer
) : CommandFactory {
    /**
     * Dispatch looks only at the ordinal, so these numbers must stay in step with WebRequest's
     * ordinal values. Any other ordinal returns null, so no performer is supplied for that
     * request.
     */
    override fun createCommand(command: WebRequest): CommandPerformer<*>? {
        // Only the finish-with-item and item-click commands are handled here.
        return when (command.ordinal) {
            24 -> finishWithItemCommandPerformer
            31 -> itemClickCommandPerformer
            else -> null
        }
    }
}
