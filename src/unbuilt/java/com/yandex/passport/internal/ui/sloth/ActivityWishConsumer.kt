package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.sloth.ui.SlothUiWish
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer

internal class ActivityWishConsumer(val activity: Activity) : SlothWishConsumer {
    override fun consume(wish: SlothUiWish) = when (wish) {
        // SUCCESS and RELOAD finish without setting a result.
        SlothUiWish.SUCCESS -> activity.finish()
        SlothUiWish.RELOAD -> activity.finish()
        SlothUiWish.FAILURE -> {
            // The result has to be set before finish() for the caller to receive this code.
            activity.setResult(17121)
            activity.finish()
        }
    }
}
