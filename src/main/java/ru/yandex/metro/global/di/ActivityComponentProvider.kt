package ru.yandex.metro.global.di

import app.di3.ActivityComponent

/** An activity that holds the screens' dependencies from its onCreate to its onDestroy. */
interface ActivityComponentProvider {
    val activityComponent: ActivityComponent?
}
