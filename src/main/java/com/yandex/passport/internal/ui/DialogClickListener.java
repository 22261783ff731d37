/*
 * One dialog click listener for five actions, chosen by classId; target must be of the type that
 * branch casts to, or onClick throws ClassCastException. The actions dismiss the dialog and finish
 * the activity, finish the task's activities, send a back press through an activity or a
 * fragment's activity, or cancel the mail sign-in view model.
 */
package com.yandex.passport.internal.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.internal.ui.social.SocialAuthViewModel;
import com.yandex.passport.internal.ui.social.SocialLoginViewModel;
import com.yandex.passport.internal.ui.social.mail.MailAuthViewModel;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int id = this.classId;
        Object obj = this.target;
        switch (id) {
            case 0:
                {
                    BaseAuthActivity activity = (BaseAuthActivity) obj;
                    // Dismisses the dialog before the activity finishes.
                    dialogInterface.dismiss();
                    activity.finish();
                    return;
                }
            case 1:
                int code = YxAuthActivity.CODE;
                ((YxAuthActivity) obj).finishAffinity();
                return;
            case 2:
                ((androidx.fragment.app.Fragment) obj).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                String str = SocialLoginViewModel.TAG;
                ((FragmentActivity) obj).getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ((MailAuthViewModel) obj).onCancelled();
                return;
        }
    }
}
