package com.yandex.passport.internal.push

import android.content.Context

/**
 * Written (in no file; `PushLoadContinuation` reads its [context] to make the image loader that
 * runs its request): the push side's holder of the library's context. Nothing in the tree makes
 * one; the name is the first commit's.
 */
class AnalyticsState(val context: Context)
