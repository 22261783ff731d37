/*
 * Builds a full-screen transaction, with the animation chosen by the caller, that opens a
 * RateAppDialog for one NonBlockingDialogType. The value does not go through a setter:
 * createFragment puts it in a new Bundle as a serializable argument.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import android.os.Bundle;

import rateapp.NonBlockingDialogType;
import rateapp.RateAppDialog;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$openNonBlockingDialog$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Captured at construction; a null is only caught when createFragment runs.
     */
    public final NonBlockingDialogType dialog;

    public MasterNavigator$openNonBlockingDialog$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str, NonBlockingDialogType dialogRequest) {
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
        this.dialog = dialogRequest;
    }

    /**
     * The dialog request goes into the arguments, under the dialog's property name, before the fragment is returned.
     */
    @Override
    public final Fragment createFragment() {
        RateAppDialog nonBlockingDialogFragment = new RateAppDialog();
        NonBlockingDialogType dialogRequest = this.dialog;
        Intrinsics.checkNotNullParameter(dialogRequest, "<set-?>");
        Bundle arguments = new Bundle();
        // putSerializable accepts only Serializable values, so NonBlockingDialogType is one. Any
        // reader has to use the same dialogType key to get it back.
        arguments.putSerializable("dialogType", dialogRequest);
        // Arguments are set on the new, unattached fragment. Android's Fragment rejects
        // setArguments once its state has been saved.
        nonBlockingDialogFragment.setArguments(arguments);
        return nonBlockingDialogFragment;
    }
}
