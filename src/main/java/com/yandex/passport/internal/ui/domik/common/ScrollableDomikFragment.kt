package com.yandex.passport.internal.ui.domik.common

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import com.yandex.passport.internal.ui.domik.DomikState
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment

/**
 * A sign-in step whose content scrolls, its [scrollView] the step's scrolling content where that is a
 * `ScrollView` (`DomikBaseFragment.scrollableContent`'s view, which the step's layout names).
 * `common/DispatchRunnable` kind 1 scrolls it to a text's bottom. No built
 * step extends it yet.
 */
internal abstract class ScrollableDomikFragment<V : BaseDomikFragment, T : DomikState> : DomikBaseFragment<V, T>() {

    var scrollView: ScrollView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView = view.findViewById(com.yandex.passport.R.id.scroll_view)
    }
}
