package com.yandex.passport.common.domain

/** How a use case retries a call that failed on the network: at a fixed pace, or each wait twice the last. */
enum class RetryPolicy {
    CONSTANT,
    EXPONENTIAL,
}
