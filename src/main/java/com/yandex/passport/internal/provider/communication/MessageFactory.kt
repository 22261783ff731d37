package com.yandex.passport.internal.provider.communication

/**
 * Written (no file holds it; `common/ServiceFactory` id 12 hands one to [CommunicationSource]): what
 * makes the messages of the library's inter-process channel. No caller reads a member.
 */
interface MessageFactory
