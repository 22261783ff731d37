package com.yandex.passport.data.network

import okhttp3.Request

/**
 * The request factory that the frame `LoginRequestContinuation` names (its one suspend function `execute`,
 * one argument, its builder kept across a suspension): a sign-in track asked for a login. It is joined with
 * [AuthSessionRequestFactory], the request of that shape, which implements it (the join is a guess by name).
 */
internal interface LoginRequestFactory {
    suspend fun execute(params: AuthSessionParams): Request
}
