/*
 * Builds a dialog transaction that opens a TextMessageDialog for one TextMessageRequest. It passes
 * null for both the container id and the animation, unlike the screen and card transactions, which
 * name a container.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import dialog.textmessage.TextMessageDialog;

import ru.yandex.metro.common.dialog.domain.TextMessageRequest;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class MasterNavigator$showInfoDialog$1$invoke$$inlined$pushDialogFragmentTransaction$1 extends FragmentTransaction {
    /**
     * Captured at construction and handed to every dialog built.
     */
    public final TextMessageRequest request;

    public MasterNavigator$showInfoDialog$1$invoke$$inlined$pushDialogFragmentTransaction$1(String str, TextMessageRequest textMessageRequest) {
        // Only the string reaches the superclass as a non-null value.
        super(str, null, null);
        this.request = textMessageRequest;
    }

    /**
     * Each call writes the request into a new TextMessageDialog's arguments.
     */
    @Override
    public final Fragment createFragment() {
        TextMessageDialog infoDialogFragment = new TextMessageDialog();
        TextMessageRequest textMessageRequest = this.request;
        // A null request throws here, so no dialog is returned.
        Intrinsics.checkNotNullParameter(textMessageRequest, "<set-?>");
        infoDialogFragment.setTextMessageRequest(textMessageRequest);
        return infoDialogFragment;
    }
}
