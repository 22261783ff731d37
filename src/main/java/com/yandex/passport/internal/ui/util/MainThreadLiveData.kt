/*
 * A LiveData whose postValue delivers at once on the main thread and posts otherwise. It also lets
 * an EventObserver observe through an AutoLoginObserver wrapper.
 */
package com.yandex.passport.internal.ui.util

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.yandex.passport.internal.ui.autologin.AutoLoginObserver

class MainThreadLiveData : MutableLiveData<Any?>() {
    // Delivers synchronously when already on the main thread
    public override fun postValue(value: Any?) {
        // Off the main thread, the base postValue applies: several posts made before the main
        // thread runs deliver only the last value.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            super.postValue(value)
        }
    }

    fun observe(owner: LifecycleOwner, observer: EventObserver) {
        observe(owner, AutoLoginObserver(3, observer))
    }
}
