package com.yandex.passport.sloth.data

/** The kind of push that opened a web page; parcelled as a serializable, and the code names none of them. */
enum class PushType
