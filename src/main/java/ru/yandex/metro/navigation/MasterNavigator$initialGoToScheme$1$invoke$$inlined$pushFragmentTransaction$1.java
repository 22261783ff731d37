/*
 * Gives the transaction that puts a new SchemeAdScreen in the main fragment container, with no
 * animation passed. It is the only transaction among these navigator classes that targets that
 * container.
 */
package ru.yandex.metro.navigation;

import androidx.fragment.app.Fragment;

import ru.yandex.metro.R;
import ru.yandex.metro.utils.android.navigation.impl.fragment.FragmentTransaction;

import app.scheme5.SchemeAdScreen;

public final class MasterNavigator$initialGoToScheme$1$invoke$$inlined$pushFragmentTransaction$1 extends FragmentTransaction {
    public MasterNavigator$initialGoToScheme$1$invoke$$inlined$pushFragmentTransaction$1(String str) {
        super(str, Integer.valueOf(R.id.main_fragment_container), null);
    }

    @Override
    public final Fragment createFragment() {
        return new SchemeAdScreen();
    }
}
