package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.router.GlobalRouterActivity

/**
 * A login through the library's router, sent the login properties as the API object sends them; its
 * result is whether an account was signed in (the delete screen's relogin launches it,
 * `DeleteScreen`).
 */
class LoginContract : ActivityResultContract<LoginProperties, Boolean>() {
    override fun createIntent(context: Context, input: LoginProperties): Intent =
        Intent(context, GlobalRouterActivity::class.java).putExtra("passport-login-properties", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
