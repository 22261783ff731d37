package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** Written (no file holds it; [ApiErrorBody]'s primary and secondary details): no caller reads a member. */
@Serializable
class ErrorDetail
