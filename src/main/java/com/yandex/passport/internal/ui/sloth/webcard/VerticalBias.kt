package com.yandex.passport.internal.ui.sloth.webcard

/** Where the web card sits vertically: its animator maps each to a gravity. */
enum class VerticalBias { Top, Middle, Bottom }
