package com.yandex.passport.internal.provider.communication

/**
 * What makes the messages of the library's inter-process channel (`common/ServiceFactory` id 12
 * hands one to [CommunicationSource]). No caller reads a member.
 */
interface MessageFactory
