package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.core.content.IntentCompat
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.SlothProperties
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivity
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties

/**
 * The logout sheet's Compose host, for the account of the [PassportProperties] in its
 * [KEY_PROPERTIES] ([LogoutBottomSheetContentLambda] and the sheet's actions name it). Its graph is
 * the sheet's ([LogoutBottomSheetComponentImpl]); its content the
 * themed sheet ([LogoutBottomSheetContentLambda]). A logout the sheet chooses opens the logout screen
 * with that [LogoutBehaviour], a deletion the delete-account screen; that screen's result code ends it.
 */
class LogoutBottomSheetComposeActivity : AppCompatActivity() {

    /** Whether the sheet opens expanded: a recreated host shows it as it was (guess). */
    @JvmField var startExpanded = false

    /** The logout screen for the account, in the way chosen (whichever launcher the flag picks: one screen). */
    internal val logoutLauncherNew = registerForActivityResult(object : ActivityResultContract<Pair<PassportProperties, LogoutBehaviour>, Int>() {
        override fun createIntent(context: Context, input: Pair<PassportProperties, LogoutBehaviour>) =
            Intent(context, LogoutActivity::class.java)
                .putExtra(LogoutActivity.KEY_PROPERTIES, logoutProperties(input.first))
                .putExtra(LogoutActivity.KEY_BEHAVIOUR, input.second)

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
    }) { finishWith(it) }
    internal val logoutLauncherOld get() = logoutLauncherNew

    /** The delete-account screen for the account (one screen in the files, whichever launcher the flag picks). */
    internal val sheetLauncherNew = registerForActivityResult(object : ActivityResultContract<SlothProperties, Int>() {
        override fun createIntent(context: Context, input: SlothProperties) =
            Intent(context, DeleteForeverActivity::class.java).putExtra(DeleteForeverActivity.KEY_PROPERTIES, input)

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
    }) { finishWith(it) }
    internal val sheetLauncherOld get() = sheetLauncherNew

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val properties = IntentCompat.getParcelableExtra(intent, KEY_PROPERTIES, PassportProperties::class.java)
        if (properties == null) {
            finishWith(RESULT_CANCELED)
            return
        }
        startExpanded = savedInstanceState != null
        val state = logoutProperties(properties)
        val dependencies = LogoutBottomSheetComponentImpl(application).setProperties(state).build()
        setContent { LogoutBottomSheetContentLambda(state, this, dependencies, properties).invoke(currentComposer, 0) }
    }

    private fun logoutProperties(properties: PassportProperties) =
        LogoutProperties(Uid(Environment.from(properties.uid.environment.id), properties.uid.value))

    private fun finishWith(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    companion object {
        const val KEY_PROPERTIES = "passport-properties"

        @JvmField val staticMarker = 0
    }
}
