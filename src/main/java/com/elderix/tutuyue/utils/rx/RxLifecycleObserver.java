/*
 * Ties a set of Rx subscriptions to one Lifecycle. The constructor registers the observer,
 * addDisposable collects subscriptions, and the ON_DESTROY handler disposes them all and
 * unregisters.
 */
package com.elderix.tutuyue.utils.rx;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 收着绑定到某个 Lifecycle 的 Disposable，ON_DESTROY 时全部 dispose，并把自己从 RxLifecycleCompositor 里移除。
 */
public class RxLifecycleObserver implements LifecycleObserver {

    private final Lifecycle lifecycle;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RxLifecycleObserver(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // Without this check, a disposable added after ON_DESTROY would never be disposed, because
        // the destroy event has already passed.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            // 界面已销毁，不再收着
            disposable.dispose();
            return;
        }
        disposables.add(disposable);
    }

    /**
     * 不再跟随生命周期，但不 dispose
     */
    public void removeDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.delete(disposable);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // clear disposes every collected item and keeps the container usable.
        disposables.clear();
        lifecycle.removeObserver(this);
        RxLifecycleCompositor.removeLifecycleObserver(lifecycle);
    }
}
