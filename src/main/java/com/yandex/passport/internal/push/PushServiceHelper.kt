package com.yandex.passport.internal.push

import android.content.Context
import com.yandex.passport.internal.network.BaseUrlDispatcher

/**
 * The push service's helper over the backends' addresses (`common/ServiceFactory` id 13 builds it).
 * No caller reads a member yet.
 */
class PushServiceHelper(val context: Context, val baseUrlDispatcher: BaseUrlDispatcher)
