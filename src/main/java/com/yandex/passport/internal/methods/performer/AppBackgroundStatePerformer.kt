/*
 * Forwards an app background-state change: the flag argument is cast to Boolean and handed to the
 * wrapper's setAppInBackground, with runBlocking making the caller wait for that call and
 * returning its result.
 */
package com.yandex.passport.internal.methods.performer

import kotlinx.coroutines.runBlocking as blockingGet
import com.yandex.passport.internal.common.AppBackgroundStateWrapper
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.OnAppBackgroundStateChangedMethod

internal class AppBackgroundStatePerformer(
    @JvmField internal val appBackgroundStateWrapper: AppBackgroundStateWrapper
) : MethodPerformer<BaseMethod> {

    override fun perform(method: BaseMethod): Any? {
        val s = method as OnAppBackgroundStateChangedMethod
        return blockingGet {
            appBackgroundStateWrapper.setAppInBackground(s.flagArg.value as Boolean)
        }
    }
}
