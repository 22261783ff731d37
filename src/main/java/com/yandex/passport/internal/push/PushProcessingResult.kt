package com.yandex.passport.internal.push

/**
 * What the push-received method hands back (`pushProcessingCoroutine` makes it), the parsed push
 * ([receivedData]) and the elapsed-realtime nanoseconds it took ([start], [end]).
 */
internal data class PushProcessingResult(val receivedData: PushPayload, val start: Long, val end: Long)
