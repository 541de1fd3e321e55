// Stand-in for RxLife's ObservableLife (not served by Maven Central): delivers the upstream's
// events on the main thread, and drops them once the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * After the owner is destroyed, events are only filtered out. The upstream is never disposed here
 * and keeps running until it ends or the observer disposes it.
 */
public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        Scheduler main = Schedulers.from(new Handler(Looper.getMainLooper())::post);
        upstream.observeOn(main).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                if (isAlive()) observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                if (isAlive()) observer.onError(e);
            }

            @Override
            public void onComplete() {
                if (isAlive()) observer.onComplete();
            }
        });
    }

    private boolean isAlive() {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
