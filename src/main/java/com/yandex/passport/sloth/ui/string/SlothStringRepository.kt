package com.yandex.passport.sloth.ui.string

/** The host's strings for the sign-in web screen's texts. */
interface SlothStringRepository {
    fun getStringResId(string: SlothStringKey): Int
}

/** The name the host's repository gives the same type. */
typealias StringRepository = SlothStringRepository
