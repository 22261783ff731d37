package com.yandex.passport.internal.ui.domik.base

import android.view.View
import android.widget.ScrollView

/**
 * Written (in no file; `browser/BrowserTaskRunnable` 1 scrolls it): a sign-in chooser's scrolling
 * [scrollView] and the [contentView] inside it whose end it scrolls to.
 */
internal class ChooserDependencies(val scrollView: ScrollView, val contentView: View)
