/*
 * An account page with an optional uid and url, whose theme doubles as its state.
 */
package com.yandex.passport.sloth.data

import com.yandex.passport.common.core.Uid

/** An account page at [url]. */
internal data class SlothDefaultData(
    override val uid: Uid?,
    val theme: SlothDataEnum,
    val url: String?
) : SlothDataBase(ActionType.Default), StateProvider, UidProvider {
    override val state get() = theme
}
