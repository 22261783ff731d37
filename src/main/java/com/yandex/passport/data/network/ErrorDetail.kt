package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** [ApiErrorBody]'s primary and secondary details; no caller reads a member. */
@Serializable
class ErrorDetail
