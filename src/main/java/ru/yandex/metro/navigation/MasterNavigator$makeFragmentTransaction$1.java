/*
 * A fragment transaction built with null for every superclass value: the string, the container id
 * and the animation.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

public final class MasterNavigator$makeFragmentTransaction$1 extends FragmentTransaction {
    protected MasterNavigator$makeFragmentTransaction$1() {
        super(null, null, null);
    }

    @Override
    public final Fragment createFragment() {
        throw null;
    }
}
