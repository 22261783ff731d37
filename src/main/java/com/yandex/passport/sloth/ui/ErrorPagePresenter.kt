package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.ui.string.SlothStringRepository

/**
 * The presenter of the web sign-in's error page, its view, the page's strings and the sender of the
 * screen's UI events to its session (`badges/ServiceFactory` kind 10 makes it, nothing calls a
 * member).
 */
internal class ErrorPagePresenter(
    val errorPageView: ErrorPageView,
    val stringRepository: SlothStringRepository,
    val uiEventSender: SlothUiEventSender,
)
