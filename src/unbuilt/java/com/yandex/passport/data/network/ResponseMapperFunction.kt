package com.yandex.passport.data.network

class ResponseMapperFunction(
    private val target: ResponseParser,
    private val kind: Int,
) : (RawResponse) -> Any? {
    /**
     * Both branches call target.map(it), so every kind value gives the same result.
     */
    override fun invoke(it: RawResponse) = when (kind) {
        0 -> {
            target.map(it)
        }
        else -> {
            target.map(it)
        }
    }
}
