package com.yandex.passport.common.ebs

/** What the crypto SDK's initialization ([CryptoInitRequest]) ended in. */
sealed interface CryptoInitResult

object CryptoInitSuccess : CryptoInitResult

object CryptoInitFailure : CryptoInitResult
