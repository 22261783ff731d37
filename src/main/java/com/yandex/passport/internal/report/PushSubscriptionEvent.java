/*
 * Defines the "push_subscription" report event with a null parent; UnsubscribeSendEvent uses this
 * instance as its parent.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.report.ReportEventBase;

public final class PushSubscriptionEvent extends ReportEventBase {

    public static final PushSubscriptionEvent instance = new PushSubscriptionEvent(null, "push_subscription");

    public PushSubscriptionEvent(ReportEventBase reportEventBase, String s) {
        super(reportEventBase, s);
    }
}
