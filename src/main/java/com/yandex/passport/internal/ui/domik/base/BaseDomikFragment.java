/*
 * Base class for Domik screens that gives each instance its own DomikState, created once at
 * construction.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.base.BaseViewModel2;
import com.yandex.passport.internal.ui.domik.DomikState;

public abstract class BaseDomikFragment extends BaseViewModel2
{

    public final DomikState domikState;

    public BaseDomikFragment()
    {
        // The field is final, so this DomikState stays the same object for the fragment's whole
        // life.
        this.domikState = new DomikState();
    }
}
