/*
 * Sends the current account uids to analytics, but only when they differ from the last set
 * reported. reportUids reads the account records and builds two things: a key of concatenated uids
 * and a comma-joined list. Under the object's lock it compares the key with lastUids before
 * sending ACCOUNT_UIDS and storing the key.
 */
package com.yandex.passport.legacy.analytics;

import com.yandex.passport.internal.AccountRecord;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;
import androidx.collection.ArrayMap;

public final class AccountUidReporter {

    public final AndroidAccountManagerHelper accounts;
    public final EventReporter reporter;
    /**
     * Starts empty, so with no accounts the key is also empty and the first call reports nothing.
     */
    public String lastUids = "";

    public AccountUidReporter(final AndroidAccountManagerHelper accounts, final EventReporter reporter) {
        this.accounts = accounts;
        this.reporter = reporter;
    }

    public final void reportUids() {
        final List<AccountRecord> accountRecords = accounts.getAccountRecords();

        final StringBuilder sb = new StringBuilder();
        final ArrayList<String> uids = new ArrayList<String>();

        for (final AccountRecord accountRecord : accountRecords) {
            // Uids are joined with no separator, so a change in account order also changes the key
            // and triggers a report.
            sb.append(accountRecord.getUid());
            uids.add(accountRecord.getUid());
        }

        final String uidsStr = sb.toString();
        synchronized (this) {
            // Report only when the set of account uids has changed.
            if (!uidsStr.equals(lastUids)) {
                final ArrayMap<String, String> params = new ArrayMap<>(0);
                params.put("uid", TextUtils.join(", ", uids));
                reporter.tracker.report(AnalyticsEvent.ACCOUNT_UIDS, params);

                lastUids = uidsStr;
            }
        }

    }

}
