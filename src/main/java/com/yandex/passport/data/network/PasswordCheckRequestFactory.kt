package com.yandex.passport.data.network

import okhttp3.Request

/**
 * The request factory that the frame `PasswordCheckContinuation` names (its one suspend function `execute`,
 * one argument, its builder kept across a suspension): the password checked on the sign-in track. It is
 * joined with [SomeRequestFactory], the request of that shape, which implements it (the join is a guess by
 * name).
 */
internal interface PasswordCheckRequestFactory {
    suspend fun execute(params: ByPasswordRequestData): Request
}
