package activityresults

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.yandex.passport.api.FailureResult
import com.yandex.passport.sloth.SlothLoginWish

/**
 * The library's activity results (the standalone web sign-in's `StandaloneSlothEventCollector`):
 * a result is its [Parcelable] under [KEY_RESULT]; a failure ([FailureResult]) ends the screen
 * canceled, any other result with RESULT_OK.
 */
const val KEY_RESULT = "passport-result"

fun finishWithResult(activity: Activity, result: Intent) {
    val failed = result.extras?.let { it.classLoader = FailureResult::class.java.classLoader; it.get(KEY_RESULT) } is FailureResult
    activity.setResult(if (failed) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
    activity.finish()
}

/** A signed-in account's result: the account that the web sign-in ended with. */
fun toPassportResult(wish: SlothLoginWish): Parcelable = wish.uid
