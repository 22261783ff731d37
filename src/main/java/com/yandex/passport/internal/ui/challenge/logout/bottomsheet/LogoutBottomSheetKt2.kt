/*
 * Builds the logout bottom sheet from top to bottom: a title, an optional delete-account link, a
 * spacer or an accounts list, an optional pair of logout-scope options, and then the exit and
 * cancel buttons. User actions leave only as LogoutBottomSheetWish values. Delete and exit go
 * through the reporter's wrappers together with the parameters, while cancel goes straight to
 * onWish. The chosen scope is kept in saveable state, and the exit button reads it at the moment
 * it is clicked.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.yandex.passport.R
import com.yandex.passport.internal.report.reporters.LogoutBottomsheetReporter
import options.SelectableRow

@Composable
internal fun LogoutBottomSheet(
    params: LogoutBottomSheetParameters,
    logoutReporter: LogoutBottomsheetReporter,
    onWish: (LogoutBottomSheetWish) -> Unit,
    modifier: Modifier,
) {
    // Keyed on Unit, so the init report runs once when the sheet enters composition, not on
    // recomposition or when params change.
    LaunchedEffect(Unit) {
        logoutReporter.reportInitCompose(params)
    }

    val masterMembers = params.masterMembers

    Column(modifier) {
        // With zero or one master member the plain title is shown; with two or more the profiles
        // title is shown.
        val header = if (masterMembers.size < 2)
            stringResource(R.string.passport_logout_sheet_title)
        else
            stringResource(R.string.passport_logout_sheet_title_profiles)

        Text(
            text = header,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 44.dp)
                .padding(horizontal = 24.dp)
                .padding(bottom = 8.dp)
                .semantics { heading() },
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge,
        )
        if (params.showDelete) {
            LogoutTextButton(
                stringResource(R.string.passport_logout_delete_account),
                {
                    // Deleting the account is passed through the reporter's dangerous-wish wrapper
                    // instead of calling onWish directly.
                    logoutReporter.safeDangerousWish(LogoutBottomSheetWish.DeleteAccount, params, onWish)
                },
                Modifier.align(Alignment.CenterHorizontally),
            )
        }
        // Uses the same two-member threshold as the header. With one member the spacer is 32dp
        // tall when the scope options follow and 44dp when they are hidden. With two or more
        // members, the accounts list takes the spacer's place.
        if (masterMembers.size < 2) {
            Spacer(
                modifier = Modifier
                    .height(if (params.showLogoutOnDevice) 32.dp else 44.dp)
                    .align(Alignment.CenterHorizontally)
            )
        } else {
            LogoutBottomSheetKt.LogoutAccountsSheet(
                masterMembers,
                Modifier.padding(vertical = 32.dp), currentComposer, 0
            )
        }
        // Rebuilt as ThisApp whenever showLogoutOnDevice changes, and kept across configuration
        // changes. When the options are hidden it stays ThisApp, so exit always sends ThisApp in
        // that case.
        val logoutMode = rememberSaveable(params.showLogoutOnDevice) {
            mutableStateOf(LogoutMode.ThisApp)
        }
        if (params.showLogoutOnDevice) {
            Column(
                Modifier
                    .padding(start = 12.dp, end = 24.dp, bottom = 24.dp)
                    .selectableGroup()
            ) {
                // Both rows build a SelectLogoutScopeAction on the shared state and invoke it on
                // click, with index 0 for this row and 1 for the all-apps row. A row counts as
                // selected only by comparing the state with its own mode.
                SelectableRow(
                    logoutMode.value == LogoutMode.ThisApp,
                    stringResource(R.string.passport_logout_current_app_option),
                    stringResource(R.string.passport_logout_current_app_hint),
                    { SelectLogoutScopeAction(logoutMode, 0)() },
                    null,
                )
                SelectableRow(
                    logoutMode.value == LogoutMode.AllAps,
                    stringResource(R.string.passport_logout_all_apps_option),
                    stringResource(
                        if (params.showYandex) R.string.passport_logout_all_apps_hint
                        else R.string.passport_logout_all_apps_hint_whitelabel
                    ),
                    { SelectLogoutScopeAction(logoutMode, 1)() },
                    null,
                )
            }
        }
        PrimaryButton(
            stringResource(R.string.passport_logout_exit),
            {
                // The scope is read when the button is clicked, not when it is composed, so the
                // exit wish carries the latest selection.
                logoutReporter.safeWish(LogoutBottomSheetWish.ExitClicked(logoutMode.value), params, onWish)
            },
            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
        )
        Spacer(modifier = Modifier.height(8.dp))
        SecondaryButton(
            stringResource(R.string.passport_reg_cancel),
            {
                // Cancel skips the reporter and goes straight to onWish.
                onWish(LogoutBottomSheetWish.Cancel)
            },
            Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            false,
        )
        Spacer(modifier = Modifier.height(24.dp).align(Alignment.CenterHorizontally))
    }
}
