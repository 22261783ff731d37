/*
 * Defines the "unsubscribe_send" event beneath PushSubscriptionEvent.instance, whose own parent is
 * null, making a two-level chain.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class UnsubscribeSendEvent extends ReportEventBase {

    public static final UnsubscribeSendEvent instance = new UnsubscribeSendEvent(PushSubscriptionEvent.instance, "unsubscribe_send");

    public UnsubscribeSendEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
