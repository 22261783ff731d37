package com.yandex.passport.sloth.ui

import android.app.Activity
import com.yandex.passport.internal.ui.sloth.SlothUiCallbacks

/*
 * What the sign-in page's UI runs in: its [activity] and the [callback] its results go to (the
 * phone number hint's result, roundabout `SwitchLambda` 9, reads it).
 */
class SlothUiEnvironment(val activity: Activity, val callback: SlothUiCallbacks)
