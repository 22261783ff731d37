package com.yandex.passport.data.network

import okhttp3.Request

/**
 * The request factory that the frame `TrackSubmitContinuation` names (its one suspend function `execute`, one
 * argument, its builder kept across a suspension): an account's authorization submitted to a track. It is
 * joined with [DeviceCodeUseCaseFactory], the request of that shape, which implements it (the join is a guess
 * by name).
 */
internal interface TrackSubmitRequestFactory {
    suspend fun execute(params: TrackedParams): Request
}
