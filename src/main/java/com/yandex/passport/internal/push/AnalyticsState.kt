package com.yandex.passport.internal.push

import android.content.Context

/**
 * The push side's holder of the library's context (`PushLoadContinuation` reads its [context] to
 * make the image loader that runs its request). Nothing in the tree makes one.
 */
class AnalyticsState(val context: Context)
