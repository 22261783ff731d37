package com.yandex.passport.internal.ui.domik

/**
 * A sign-in that an outside party asked for, which the bouncer's fallback state carries through
 * to the sign-in screens unread (null when there is none).
 */
internal interface ExternalAuthRequest
