/*
 * No-argument callback that carries out one of four sheet reactions on an activity, chosen by
 * type. Type 0 only reports a Show event for the account uid. Types 1 and 2 send LOGOUT_THIS_APP
 * or LOGOUT_ALL_APPS to the view model, then report the access change with the uid, the master
 * account and the uids from masterMembers. Any other value sends DELETE_ACCOUNT and reports a
 * delete click. Every case returns Unit, and each casts the activity's reporter to
 * AppsAccessReporter, so that reporter must be of this type.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.yandex.passport.common.core.Uid;
import com.yandex.passport.internal.entities.MemberAccount;
import com.yandex.passport.internal.report.DeleteAccountClick;
import com.yandex.passport.internal.report.PushExtraParam;
import com.yandex.passport.internal.report.Show;
import com.yandex.passport.internal.report.reporters.AppsAccessReporter;
import com.yandex.passport.internal.report.reporters.ReporterTag;

import java.util.ArrayList;

public final
class LogoutReportAction implements Function0 {
    /**
     * 0 is show, 1 is this app, 2 is all apps, and any other value is delete.
     */
    public final int type;
    public final LogoutBottomSheetActivity activity;
    public final ShowButtons data;

    public LogoutReportAction(LogoutBottomSheetActivity activity, ShowButtons data, int type) {
        this.type = type;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ShowButtons data = this.data;
        LogoutBottomSheetActivity activity = this.activity;
        switch (type) {
            case 0: {
                int stability = LogoutBottomSheetActivity.stability;
                ReporterTag logoutReporter = activity.getLogoutReporter();
                Uid uid = data.uid;
                ((AppsAccessReporter) logoutReporter).reportVarargEvent(Show.INSTANCE, new PushExtraParam(uid));
                return unit;
            }
            case 1: {
                int stability = LogoutBottomSheetActivity.stability;
                // The view model is called before reporting: a reporter failure cannot undo the
                // request, while a failing handleAction skips the report.
                activity.getViewModel().handleAction(BottomSheetAction.LOGOUT_THIS_APP);
                ReporterTag logoutReporter = activity.getLogoutReporter();
                Uid uid = data.uid;
                Iterable members = (Iterable) data.masterMembers;
                // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                // when members is only an Iterable.
                ArrayList memberUids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
                // Each element must be a MemberAccount; any other type fails with
                // ClassCastException here.
                for (MemberAccount member : (Iterable<MemberAccount>) members) {
                    memberUids.add(member.getUid());
                }
                ((AppsAccessReporter) logoutReporter).reportThisAppAccess(uid, data.masterAccount, memberUids);
                return unit;
            }
            case 2: {
                int stability = LogoutBottomSheetActivity.stability;
                // Same flow as case 1, but with the all-apps action and report.
                activity.getViewModel().handleAction(BottomSheetAction.LOGOUT_ALL_APPS);
                ReporterTag logoutReporter = activity.getLogoutReporter();
                Uid uid = data.uid;
                Iterable members = (Iterable) data.masterMembers;
                ArrayList memberUids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(members, 10));
                for (MemberAccount member : (Iterable<MemberAccount>) members) {
                    memberUids.add(member.getUid());
                }
                ((AppsAccessReporter) logoutReporter).reportAllAppsAccess(uid, data.masterAccount, memberUids);
                return unit;
            }
            // Any type outside 0 to 2, including negatives, lands here and requests account
            // deletion.
            default: {
                int stability = LogoutBottomSheetActivity.stability;
                activity.getViewModel().handleAction(BottomSheetAction.DELETE_ACCOUNT);
                ReporterTag logoutReporter = activity.getLogoutReporter();
                Uid uid = data.uid;
                ((AppsAccessReporter) logoutReporter).reportVarargEvent(DeleteAccountClick.INSTANCE, new PushExtraParam(uid));
                return unit;
            }
        }
    }
}
