package ru.yandex.metro.utils.android.navigation.impl.fragment;

import androidx.fragment.app.Fragment;

import transitions.TransitionAnimations;

/**
 * A screen that a navigator pushes: the fragment it makes, under a back-stack tag, in a container
 * (none for a dialog), with an animation (none for the default).
 */
public abstract class FragmentTransaction {
    public final String tag;
    public final Integer containerId;
    public final TransitionAnimations animation;

    protected FragmentTransaction(String tag, Integer containerId, TransitionAnimations animation) {
        this.tag = tag;
        this.containerId = containerId;
        this.animation = animation;
    }

    public abstract Fragment createFragment();
}
