package com.yandex.passport.api

/**
 * The API's login params from the web sign-in's ([com.yandex.passport.sloth.Q_2]; R8's name;
 * `ViewHelpers.toLoginParams` alone makes it): the account's uid [a], its kind [b], the start type
 * [c], the sloth's text [d] and a fifth value [e] that the conversion leaves null (its type, a text,
 * is a guess).
 */
class r_2(
    @JvmField val a: PassportUid,
    @JvmField val b: ChildishLevel,
    @JvmField val c: T_2,
    @JvmField val d: String?,
    @JvmField val e: String?,
)
