package com.yandex.passport.internal.push

/**
 * Written (no file holds it; `pushProcessingCoroutine` makes it): what the push-received method hands back,
 * the parsed push ([receivedData]) and the elapsed-realtime nanoseconds it took ([start], [end]).
 */
internal data class PushProcessingResult(val receivedData: PushPayload, val start: Long, val end: Long)
