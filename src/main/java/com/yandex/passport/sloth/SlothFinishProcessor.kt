package com.yandex.passport.sloth

import com.yandex.passport.internal.sloth.CookieAuthorizer
import com.yandex.passport.sloth.data.SlothParams

/**
 * The [FinishProcessor] that `di/module/MultiFeatureProvider` id 8 builds and id 9 hands to the
 * session's `UrlNavigator` in that place (R8 named it after the controller): the session's params,
 * its cookie sign-in, environment, reporter, event sender and runner. No file calls a member of it
 * yet.
 */
internal class SlothFinishProcessor(
    private val params: SlothParams,
    private val cookieAuthorizer: CookieAuthorizer,
    private val environment: SlothEnvironment,
    private val reporter: Reporter,
    private val eventSender: EventSender,
    private val runner: SlothRunner,
) : FinishProcessor
