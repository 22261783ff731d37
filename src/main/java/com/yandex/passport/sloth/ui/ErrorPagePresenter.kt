package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.ui.string.SlothStringRepository

/**
 * Written (in no file; `badges/ServiceFactory` kind 10 makes it, no file calls a member): the
 * presenter of the web sign-in's error page, its view, the page's strings and the sender of the
 * screen's UI events to its session.
 */
internal class ErrorPagePresenter(
    val errorPageView: ErrorPageView,
    val stringRepository: SlothStringRepository,
    val uiEventSender: SlothUiEventSender,
)
