package com.yandex.passport.internal.push

import android.content.Intent

/** A push registration command, as an intent for the registration service or as work for the coroutine path. */
internal abstract class PushCommand {

    abstract fun createIntent(): Intent

    abstract fun createWork(): PushProcessor
}
