package com.yandex.passport.internal.ui.bouncer

import androidx.lifecycle.ViewModel
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.report.TimeTracker
import com.yandex.passport.internal.report.reporters.BouncerReporter

/**
 * The bouncer screen's view model, over its params, its host activity, whether it is shown over
 * another screen, its style, its time tracker and reporter (`di/module/MultiFeatureProvider` id 4
 * builds it). No file reads a member of it yet.
 */
internal class BouncerViewModel(
    private val params: BouncerParams,
    private val activity: BouncerActivity,
    private val isOverlay: Boolean,
    private val uiStyle: UiStyle,
    private val timeTracker: TimeTracker,
    private val reporter: BouncerReporter,
) : ViewModel()
