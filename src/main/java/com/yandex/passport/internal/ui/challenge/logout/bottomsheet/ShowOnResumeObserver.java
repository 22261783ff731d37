/*
 * Lifecycle observer that sets a Compose visibility flag to true when its owner resumes, provided
 * showOnResume is set. It turns the event into a case through LifecycleEventMappings. Every event
 * other than ON_RESUME falls to the default branch and does nothing.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.MutableState;

public final class ShowOnResumeObserver implements LifecycleEventObserver {
    public final boolean showOnResume;
    public final MutableState visibleState;

    public ShowOnResumeObserver(boolean showOnResume, MutableState visibleState) {
        this.showOnResume = showOnResume;
        this.visibleState = visibleState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (LifecycleEventMappings.$EnumSwitchMapping$0[event.ordinal()]) {
            case 1: {
                MutableState visibleState = this.visibleState;
                // The flag must hold a non-null Boolean, since it is unboxed. It is written only
                // when currently false, so repeated resumes set it at most once while it stays
                // true.
                if (!(Boolean) visibleState.getValue() && this.showOnResume) {
                    visibleState.setValue(Boolean.TRUE);
                }
                break;
            }
            default:
                break;
        }
    }
}
