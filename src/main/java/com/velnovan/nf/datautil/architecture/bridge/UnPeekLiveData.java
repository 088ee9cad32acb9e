package com.velnovan.nf.datautil.architecture.bridge;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData for events: an observer gets only the values set after it subscribed. A
 * plain LiveData hands its last value to every new observer ("peeks" it), so a screen opened
 * later would replay an old event such as an error message. getValue still returns the last
 * value. Observers are wrapped, so removeObserver needs the wrapper: remove them through their
 * lifecycle owner.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    /**
     * Counts setValue calls; -1 until the first one.
     */
    private int version = -1;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new VersionObserver(observer, version));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new VersionObserver(observer, version));
    }

    /**
     * postValue ends here on the main thread, so both paths count.
     */
    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    private class VersionObserver implements Observer<T> {
        private final Observer<? super T> observer;
        /**
         * The version last delivered; starts at the version current when subscribing.
         */
        private int seen;

        VersionObserver(Observer<? super T> observer, int seen) {
            this.observer = observer;
            this.seen = seen;
        }

        @Override
        public void onChanged(T t) {
            if (version > seen) {
                seen = version;
                observer.onChanged(t);
            }
        }
    }
}
