/*
 * Turns sign-in cancel events into activity actions: CANCEL and FINISH_LOGIN both finish the
 * activity, and BACK is ignored here.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.sloth.ui.SlothCancelEvent
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer

class ActivitySlothDependencies(val activity: Activity) : SlothWishConsumer {
    override fun consume(event: SlothCancelEvent) {
        when (event) {
            SlothCancelEvent.CANCEL -> activity.finish()
            SlothCancelEvent.FINISH_LOGIN ->   activity.finish()
            SlothCancelEvent.BACK -> Unit
        }
    }
}
