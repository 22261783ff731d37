package com.yandex.passport.internal.provider.communication

/**
 * Written (no file holds it; `common/ServiceFactory` id 11 builds it, its frames `ServiceCallContinuation`
 * and `ServiceReceiveContinuation` name it): the library's inter-process channel over [source], its
 * pending messages in [batch]. No built caller reads a member.
 */
class CommunicationImpl(val source: CommunicationSource, val batch: MessageBatch)
