package com.yandex.passport.internal.push

import android.content.Intent
import androidx.core.app.JobIntentService
import com.yandex.passport.api.AuthMode
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.storage.PreferenceStorage
import kotlinx.coroutines.runBlocking

/**
 * Runs the push registration commands sent as intents (the JOB_INTENT_SERVICE delivery mode):
 * "intent_type" refresh subscribes the intent's "uid", remove unsubscribes it, subscribe keeps a platform's new token.
 */
internal class PassportPushRegistrationService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        @Suppress("DEPRECATION")
        val uid = intent.getParcelableExtra<Uid>("uid")
        val work = when (intent.getStringExtra("intent_type")) {
            "subscribe" -> PlatformPushAction(AuthMode.valueOf(intent.getStringExtra("platform")!!), intent.getStringExtra("token"))
            else -> UidPushAction(uid, if (intent.getStringExtra("intent_type") == "refresh") 0 else 1)
        }
        val subscriptions = ChooserWrapperLambda(PushSubscriber(PreferenceStorage(this)))
        runBlocking {
            PushVersionMigration(CoroutineDispatchers(), PreferenceStorage(this@PassportPushRegistrationService)) { subscriptions }
                .execute(work)
        }
    }
}
