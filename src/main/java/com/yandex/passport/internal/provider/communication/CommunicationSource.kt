package com.yandex.passport.internal.provider.communication

import android.content.Context

/**
 * The end of the library's inter-process channel in this app, its messages made by [messageFactory]
 * (`common/ServiceFactory` id 12 builds it). No caller reads a member.
 */
class CommunicationSource(val context: Context, val messageFactory: MessageFactory)
