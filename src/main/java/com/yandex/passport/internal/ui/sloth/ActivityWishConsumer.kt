/*
 * Turns each wish from the sloth UI into an action on the hosting activity. Every wish finishes
 * it, and only CANCEL sets a result code first.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.sloth.ui.SlothCancelEvent as SlothUiWish
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer

internal class ActivityWishConsumer(val activity: Activity) : SlothWishConsumer {
    override fun consume(wish: SlothUiWish) = when (wish) {
        // FINISH_LOGIN and BACK finish without setting a result.
        SlothUiWish.FINISH_LOGIN -> activity.finish()
        SlothUiWish.BACK -> activity.finish()
        SlothUiWish.CANCEL -> {
            // CANCEL is the only branch that sets a result code, so the caller can tell it apart
            // from the other two.
            activity.setResult(17121)
            activity.finish()
        }
    }
}
