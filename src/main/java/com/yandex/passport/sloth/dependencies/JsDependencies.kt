package com.yandex.passport.sloth.dependencies

/** The host's urls for the web sign-in's pages (the sign-in screen's url provider). */
interface JsDependencies
