package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import com.yandex.passport.common.ui.compose.theme.ActivityEvent
import androidx.compose.material3.MaterialTheme
import androidx.core.content.IntentCompat
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.report.DeleteAccountClick
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.Show
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.SlothProperties
import com.yandex.passport.internal.report.reporters.LogoutBottomsheetReporter
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.helpers.ViewHelpers

/**
 * The logout sheet's host, in the library's process (its component, store providers and sheet
 * waiter name it). It opens for the account in its intent's
 * [KEY_PROPERTIES]; its view model's store reads the account and sets the sheet's parameters
 * (or, with nothing to offer, asks at once to drop the client token), and the sheet
 * ([LogoutBottomSheet]) shows once they are set. The sheet's choice ends it: a logout with its
 * [LogoutBehaviour] in [KEY_BEHAVIOUR] (RESULT_OK), a deletion ([RESULT_DELETE]), or a close
 * ([RESULT_CLOSED]); an account that is not found ends it cancelled.
 */
class LogoutBottomSheetActivity : AppCompatActivity() {

    @get:JvmName("getLogoutReporter")
    internal lateinit var logoutReporter: LogoutBottomsheetReporter
    internal lateinit var viewModelFactory: LogoutViewModelFactory
    lateinit var flagRepository: FlagRepository

    internal val storeViewModel: LogoutViewModel by ViewModelLazy(
        LogoutViewModel::class,
        { ActivityStoreProvider(this, 0)() as ViewModelStore },
        { viewModelFactory },
        { ActivityStoreProvider(this, 1)() as CreationExtras },
    )

    /**
     * The view-based sheet's model (the older shape, which its binder's actions,
     * [SheetLambda] and [BottomSheetCallbackImpl] read; made on first use, from the process component).
     */
    @get:JvmName("getViewModel")
    internal val viewModel: LogoutBottomSheetViewModel by ViewModelLazy(
        LogoutBottomSheetViewModel::class,
        { viewModelStore },
        { LogoutBottomSheetViewModel.viewModelFactory },
        { defaultViewModelCreationExtras },
    )

    /** The view-based sheet's frame and its state callback, made on first use (SheetLambda kinds 0 and 2). */
    internal val bottomSheetView: Lazy<BottomSheetContainer> = lazy { SheetLambda(this, 0)() as BottomSheetContainer }
    internal val bottomSheetBehaviorCallback: Lazy<BottomSheetCallbackImpl> = lazy { SheetLambda(this, 2)() as BottomSheetCallbackImpl }

    /** What the older sheet's collector ([subscribeLogoutEvents]) reads: the frame and its callback, made on first use. */
    internal val bottomSheetUi: BottomSheetContainer get() = bottomSheetView.value
    internal val bottomSheetCallback: BottomSheetCallbackImpl get() = bottomSheetBehaviorCallback.value

    /** A logout the older sheet chose ends the sheet with its behaviour, as the Compose sheet's does. */
    internal val stateReceiver = Consumer<Triple<PassportProperties, LogoutBehaviour, Boolean>> { finishWithLogout(it.second) }

    /**
     * A deletion the older sheet chose opens the delete-account screen (one in the files, whichever
     * launcher the flag picks); the account deleted, the sheet ends [RESULT_DELETE].
     */
    internal val sheetLauncherNew = registerForActivityResult(object : ActivityResultContract<SlothProperties, Int>() {
        override fun createIntent(context: Context, input: SlothProperties) =
            Intent(context, DeleteForeverActivity::class.java).putExtra(DeleteForeverActivity.KEY_PROPERTIES, input)

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
    }) { if (it == RESULT_OK) finishWith(RESULT_DELETE, null) }
    internal val sheetLauncherOld get() = sheetLauncherNew

    /**
     * The sheet's content as the button-state collector ([collectButtonState]) draws it: a Compose
     * holder or the view-based sheet, whichever [SheetLambda] 1 makes for the flag (made on first use).
     */
    internal val ui: Any by lazy { SheetLambda(this, 1)().let { if (it is LogoutSheetBinder) it.ui else it } }

    /** What expands the sheet once its buttons are drawn. */
    internal val bottomSheetExpander by lazy { BottomSheetExpander(this) }

    /** The sheet's cancel: the view model gets a cancel, as [SheetLambda]'s other kinds do. */
    internal fun stopSheet() {
        viewModel.onWish(BottomSheetAction.CANCEL)
    }

    /** The button-state collector's reports, each for the master account's uid (else the account's). */
    internal fun reportAppsStoreShow(uid: Uid) {
        logoutReporter.reportVarargEvent(Show, PushExtraParam(uid))
    }

    /** This app's logout: the view model gets it, then it is reported (as [LogoutReportAction] 1). */
    internal fun reportAppsStoreLogoutDevice(uid: Uid) {
        viewModel.handleAction(BottomSheetAction.LOGOUT_THIS_APP)
        logoutReporter.reportThisAppAccess(uid, null, null)
    }

    /** All apps' logout: the view model gets it, then it is reported (as [LogoutReportAction] 2). */
    internal fun reportAppsStoreLogoutAll(uid: Uid) {
        viewModel.handleAction(BottomSheetAction.LOGOUT_ALL_APPS)
        logoutReporter.reportAllAppsAccess(uid, null, null)
    }

    /** The account's deletion: the view model gets it, then the click is reported. */
    internal fun reportAppsStoreDelete(uid: Uid) {
        viewModel.handleAction(BottomSheetAction.DELETE_ACCOUNT)
        logoutReporter.reportVarargEvent(DeleteAccountClick, PushExtraParam(uid))
    }

    internal fun finishWithException(throwable: Throwable) = ViewHelpers.finishWithException(this, throwable)

    /** The sheet's parameters: null until the store has read the account. */
    internal val parameters: Flow<LogoutBottomSheetParameters?>
        get() = storeViewModel.state.map { it.bottomSheetParameters }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val properties = IntentCompat.getParcelableExtra(intent, KEY_PROPERTIES, LogoutProperties::class.java)
        LogoutBottomSheetComponentImpl(application).apply { setProperties(properties!!) }.inject(this)
        lifecycleScope.launch { LogoutSheetCreatedWaiter(this@LogoutBottomSheetActivity).run(this) }
        val dropClientToken = DropClientTokenAction(::finishWithLogout)
        lifecycleScope.launch { storeViewModel.actions.collect { dropClientToken(it as EventReporter) } }
        lifecycleScope.launch {
            storeViewModel.state.collect { state ->
                if (state.error != null) finishWith(RESULT_CANCELED, null)
            }
        }
    }

    internal fun setComposeContent(parameters: LogoutBottomSheetParameters) {
        // The sheet's content is the theme's merged content kind 4 (ActivityEvent).
        @Suppress("UNCHECKED_CAST")
        val content = ActivityEvent(this, 4, parameters) as Any as @Composable () -> Unit
        setContent {
            MaterialTheme(content = content)
        }
    }

    fun onWish(wish: LogoutBottomSheetWish) {
        when (wish) {
            BottomSheetAction.CANCEL, BottomSheetAction.COLLAPSE -> finishWith(RESULT_CLOSED, null)
            BottomSheetAction.DELETE_ACCOUNT -> finishWith(RESULT_DELETE, null)
            BottomSheetAction.LOGOUT_THIS_APP -> finishWithLogout(LogoutBehaviour.DROP_CLIENT_TOKEN)
            BottomSheetAction.LOGOUT_ALL_APPS -> finishWithLogout(LogoutBehaviour.DROP_X_TOKEN)
        }
    }

    private fun finishWithLogout(behaviour: LogoutBehaviour) {
        finishWith(RESULT_OK, Intent().putExtra(KEY_BEHAVIOUR, behaviour))
    }

    private fun finishWith(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        finish()
    }

    companion object {
        const val KEY_PROPERTIES = "passport-logout-properties"
        const val KEY_BEHAVIOUR = "passport-logout-behaviour"

        /** The sheet's result when it is closed without a choice (the close code its callers use). */
        const val RESULT_CLOSED = 4

        /** The sheet's result when the user chose to delete the account (this build's code). */
        const val RESULT_DELETE = 5

        /** The Compose compiler's stability marker, which the view-based sheet's actions read. */
        const val stability = 0
    }
}
