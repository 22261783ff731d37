package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.GlobalRouterActivity

/**
 * Written (in no file; the delete screen's relogin launches it, `DeleteScreen`): a login through the
 * library's router, sent the login properties as the API object sends them; its result is whether
 * an account was signed in.
 */
class LoginContract : ActivityResultContract<LoginProperties, Boolean>() {
    override fun createIntent(context: Context, input: LoginProperties): Intent =
        Intent(context, GlobalRouterActivity::class.java).putExtra("passport-login-properties", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
