/*
 * Holds the inputs for confirming a phone on a track; the phone number and country may be null.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

data class PhoneConfirmParams(
    val environment: Environment,
    val trackId: String,
    val phoneNumber: String?,
    val language: String,
    val country: String?,
    val packageName: String,
    val confirmMethod: String,
    val authBySms: Boolean
)
