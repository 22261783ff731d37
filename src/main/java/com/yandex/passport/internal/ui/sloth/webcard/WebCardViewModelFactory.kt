/*
 * Builds a WebCardViewModel from the dependencies captured at construction; both create overloads
 * return the same kind of model whatever class is requested.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.internal.push.PushService
import com.yandex.passport.internal.report.reporters.DataReporter
import com.yandex.passport.internal.sloth.performers.webcard.WebCardClient
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactory
import com.yandex.passport.internal.usecase.SelectPushPictureUseCase

/**
 * A factory for creating [WebCardViewModel] objects.
 */
internal class WebCardViewModelFactory(
    private val inputParams: WebCardInputParams,
    private val slothSessionFactory: SlothSessionFactory,
    private val notificationHelper: PushService,
    private val webCardEventSender: WebCardClient,
    private val webCardReporter: DataReporter,
    private val selectPushPictureUseCase: SelectPushPictureUseCase,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted: every call builds a new WebCardViewModel, and the cast to T
     * is unchecked because T is erased at runtime, so any type mismatch shows up only where the
     * caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return WebCardViewModel(
            inputParams,
            slothSessionFactory,
            notificationHelper,
            webCardEventSender,
            webCardReporter,
            selectPushPictureUseCase,
        ) as T
    }

    /**
     * The extras are ignored, so this overload yields exactly what the single-argument create
     * yields.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }
}
