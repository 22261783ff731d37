package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.data.SlothParams

/**
 * The session's [UiEventProcessor], made from the session's reporter, event sender and params
 * (app/ad/screen/SwitchFactory type 2, as the SlothController takes it); R8's `sloth.ui.l0_2`.
 * [UiEventProcessor] has no member that any file calls.
 */
internal class SlothUiEventProcessor(
    val reporter: Reporter,
    val eventSender: EventSender,
    val params: SlothParams,
) : UiEventProcessor
