package com.yandex.passport.internal.push

import android.content.Context
import com.yandex.passport.internal.network.BaseUrlDispatcher

/**
 * Written (no file holds it; `common/ServiceFactory` id 13 builds it): the push service's helper over
 * the backends' addresses. No caller reads a member yet.
 */
class PushServiceHelper(val context: Context, val baseUrlDispatcher: BaseUrlDispatcher)
