package com.yandex.passport.internal.provider.communication

import android.content.Context

/**
 * Written (no file holds it; `common/ServiceFactory` id 12 builds it): the end of the library's
 * inter-process channel in this app, its messages made by [messageFactory]. No caller reads a member.
 */
class CommunicationSource(val context: Context, val messageFactory: MessageFactory)
