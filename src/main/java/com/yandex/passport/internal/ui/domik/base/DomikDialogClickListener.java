/*
 * One dialog click handler whose behaviour is picked by the type code given at construction, with
 * target and data cast to whatever that branch expects. Type 0 stores an error on the fragment's
 * shared view model and asks for a back navigation. Every other type starts an asynchronous
 * app-info task for an AppInfoUpdater and keeps a handle to it.
 */
package com.yandex.passport.internal.ui.domik.base;

import android.content.Context;
import android.content.DialogInterface;

import app.dispatch7.DispatchAdapter;
import app.dispatch2.DispatchingListener;
import app.tasks.DispatchCallable;

import com.yandex.passport.internal.ui.ErrorWithCause;
import com.yandex.passport.internal.ui.base.DomikResult;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.util.AppInfoHelper;
import com.yandex.passport.internal.util.AppInfoUpdater;
import com.yandex.passport.legacy.lx.CallableTask;
import com.yandex.passport.legacy.lx.ExecutorTask;

import java.util.Objects;

public final class DomikDialogClickListener implements DialogInterface.OnClickListener
{
    public final Object target;
    public final Object data;
    public final int type;

    public DomikDialogClickListener(Object target, int type, Object data)
    {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The button index in which is never read, so every button of the dialog does the same
        // thing.
        switch (this.type)
        {
            case 0:
            {
                // For type 0, target must be a DomikBaseFragment and data an ErrorWithCause, or
                // the casts throw ClassCastException.
                CommonViewModel commonViewModel = ((DomikBaseFragment) this.target).getCommonViewModel();
                // The error is set before the event is posted, so whoever handles the pop_back
                // event can already read it.
                commonViewModel.error = (ErrorWithCause) this.data;
                commonViewModel.navigationEvent.postValue(new DomikResult(null, "pop_back", false, 1));
                return;
            }
            default:
            {
                AppInfoUpdater updater = (AppInfoUpdater) this.target;
                AppInfoHelper appInfoHelper = updater.appInfoHelper;
                // Fails with NullPointerException before any task is built or submitted if the
                // updater has no helper.
                Objects.requireNonNull(appInfoHelper);
                DispatchCallable callable = new DispatchCallable(19, appInfoHelper);
                CallableTask callableTask = new CallableTask(callable);

                // Saving the returned task in updater.canceller lets the updater reach the running
                // request later; a new click overwrites any earlier handle.
                updater.canceller = new ExecutorTask(callableTask).submit(new DispatchingListener(updater, 21, (Context) this.data), new DispatchAdapter(22));
                return;
            }
        }
    }
}
