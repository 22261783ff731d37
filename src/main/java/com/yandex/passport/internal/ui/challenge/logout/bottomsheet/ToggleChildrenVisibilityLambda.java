/*
 * One-argument suspend block that checks the header view, then gives every other child of the
 * container the opposite of the header's checked state. invoke copies the block for the given
 * continuation and runs the body immediately, and the body never suspends. The checking and the
 * state query are both done by static helpers on LogoutBottomSheetView, so this block only decides
 * which views get which value.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import widget.CallbackView;

public final class ToggleChildrenVisibilityLambda extends SuspendLambda implements Function1<Object, Object> {
    public final LogoutBottomSheetView sheetController;
    public final CallbackView header;
    public final CallbackView container;

    public ToggleChildrenVisibilityLambda(LogoutBottomSheetView logoutBottomSheetView, CallbackView callbackView, CallbackView callbackView2, Continuation continuation) {
        // Arity 1, because the only argument is the continuation.
        super(1, continuation);
        this.sheetController = logoutBottomSheetView;
        this.header = callbackView;
        this.container = callbackView2;
    }

    @Override
    public final Continuation create(Continuation completion) {
        CallbackView header = this.header;
        CallbackView container = this.container;
        return new ToggleChildrenVisibilityLambda(this.sheetController, header, container, completion);
    }

    @Override
    public final Object invoke(Object object) {
        // A fresh copy per call shares the three view references but no run state.
        ToggleChildrenVisibilityLambda toggleChildrenVisibilityLambda = (ToggleChildrenVisibilityLambda) this.create((Continuation) object);
        Unit unit = Unit.INSTANCE;
        toggleChildrenVisibilityLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(object);
        View header = this.header;
        // Runs first so that the later isFirstCheckableChecked calls see the header after this
        // update.
        LogoutBottomSheetView.setChildrenChecked(header, true);
        ViewGroup container = this.container;
        // Every other child takes the opposite of the header's checked state
        for (int i = 0; i < container.getChildCount(); ++i) {
            View child = container.getChildAt(i);
            // getChildAt returns null for an out-of-range index, and that case is raised here as
            // IndexOutOfBoundsException rather than a NullPointerException.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }

            // Children are matched by id, so any other child sharing the header's id is skipped
            // too, as happens when both carry View.NO_ID.
            if (child.getId() != header.getId()) {
                // The header's state is read again for each child. For example, if it reads true,
                // each other child is set to false.
                LogoutBottomSheetView.setChildrenChecked(child, !LogoutBottomSheetView.isFirstCheckableChecked(header));
            }
        }

        return Unit.INSTANCE;
    }

}
