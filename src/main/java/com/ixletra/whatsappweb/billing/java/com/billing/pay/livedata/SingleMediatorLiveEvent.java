/*
 * Wraps every observer passed to observe in a SingleEventObserver built with this object, and
 * raises the public valueSet flag in setValue. Both methods are final, so a subclass cannot skip
 * either step.
 */
package com.ixletra.whatsappweb.billing.java.com.billing.pay.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import observer.SingleEventObserver;

public class SingleMediatorLiveEvent<T> extends MediatorLiveData<T> {

    public final AtomicBoolean valueSet = new AtomicBoolean(false);

    @MainThread
    @Override
    public final void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        hasActiveObservers();
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @MainThread
    @Override
    public final void setValue(@Nullable T t) {
        // The flag is set before super.setValue notifies active observers on the main thread, so
        // they already see it as true.
        valueSet.set(true);
        super.setValue(t);
    }
}
