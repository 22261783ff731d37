package ru.yandex.metro.utils.android.backservice

import app.backservice.BackService

/** An activity that hands its back presses to the screens' views. */
interface BackServiceProvider {
    val backService: BackService
}
