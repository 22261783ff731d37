package com.yandex.passport.internal.ui.bouncer.model

/** How an account row of the roundabout is drawn, from its place in the list of accounts. */
interface DisplayState
