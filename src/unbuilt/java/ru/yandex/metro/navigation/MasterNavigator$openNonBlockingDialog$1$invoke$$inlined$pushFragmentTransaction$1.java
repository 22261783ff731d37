package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

import dialog.DialogRequest;

import dialog.NonBlockingDialogFragment;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a non-blocking dialog as a full-screen fragment transaction, not a dialog transaction.
 * That is why it has a container and takes the caller's animation.
 */
public final class MasterNavigator$openNonBlockingDialog$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public final DialogRequest dialog;

    public MasterNavigator$openNonBlockingDialog$1$invoke$$inlined$pushFragmentTransaction$1(TransitionAnimations animation, String str, DialogRequest dialogRequest) {
        super(str, Integer.valueOf(R.id.full_screen_fragment_container), animation);
        this.dialog = dialogRequest;
    }

    /**
     * The dialog request goes into property slot 0 before the fragment is returned.
     */
    @Override
    public final Fragment createFragment() {
        NonBlockingDialogFragment nonBlockingDialogFragment = new NonBlockingDialogFragment();
        DialogRequest dialogRequest = this.dialog;
        Intrinsics.checkNotNullParameter(dialogRequest, "<set-?>");
        nonBlockingDialogFragment.dialogDelegate.setValue(nonBlockingDialogFragment, NonBlockingDialogFragment.properties[0], dialogRequest);
        return nonBlockingDialogFragment;
    }
}
