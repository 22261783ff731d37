package com.yandex.passport.internal.ui.domik.base

import android.view.View
import android.widget.ScrollView

/**
 * A sign-in chooser's scrolling [scrollView] and the [contentView] inside it whose end it scrolls
 * to (`browser/BrowserTaskRunnable` 1 scrolls it).
 */
internal class ChooserDependencies(val scrollView: ScrollView, val contentView: View)
