package com.yandex.passport.api.exception

import com.yandex.passport.sloth.SlothError

/** The web sign-in's page ended with [errors] (their codes as the page gave them). */
class SlothErrorException(val errors: List<SlothError>) : Exception("Sloth errors: " + errors.joinToString { it.value }) {
    companion object {
        @JvmStatic
        fun fromErrors(errors: List<SlothError>) = SlothErrorException(errors)
    }
}
