/*
 * Turns the events of an android.arch Lifecycle into an Rx stream for rxlifecycle. The constructor
 * registers the instance as an observer, and every event is pushed into a BehaviorSubject. The
 * bind methods build transformers that end a stream when a chosen event arrives. Because the
 * subject replays the latest event, bindToLifecycle chooses its end event from the state at the
 * moment of binding.
 */
package com.elderix.tutuyue.utils.lifecycle;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.OutsideLifecycleException;
import com.trello.rxlifecycle3.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 以 android.arch 的 Lifecycle 事件作为 rxlifecycle 的 LifecycleProvider
 */
public final class AndroidLifecycle implements LifecycleProvider<Lifecycle.Event>, LifecycleObserver {

    public static LifecycleProvider<Lifecycle.Event> createLifecycleProvider(LifecycleOwner owner) {
        return new AndroidLifecycle(owner);
    }

    /**
     * Keeps the latest event for new subscribers. For example, a stream bound after ON_RESUME ends
     * at the next ON_PAUSE.
     */
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    private AndroidLifecycle(LifecycleOwner owner) {
        // An added observer is brought up to the owner's current state, so a provider created in a
        // resumed screen still receives CREATE, START and RESUME.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public Observable<Lifecycle.Event> lifecycle() {
        // hide() stops callers from casting back to the subject and pushing their own events.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(Lifecycle.Event event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * 在与当前事件对应的结束事件时解绑：CREATE→DESTROY，START→STOP，RESUME→PAUSE，PAUSE→STOP，STOP→DESTROY
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, CORRESPONDING_EVENTS);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onEvent(LifecycleOwner owner, Lifecycle.Event event) {
        lifecycleSubject.onNext(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing the observer after emitting lets ON_DESTROY reach bound streams first.
            owner.getLifecycle().removeObserver(this);
        }
    }

    private static final Function<Lifecycle.Event, Lifecycle.Event> CORRESPONDING_EVENTS =
            new Function<Lifecycle.Event, Lifecycle.Event>() {
                @Override
                public Lifecycle.Event apply(Lifecycle.Event lastEvent) {
                    switch (lastEvent) {
                        case ON_CREATE:
                            return Lifecycle.Event.ON_DESTROY;
                        case ON_START:
                            return Lifecycle.Event.ON_STOP;
                        case ON_RESUME:
                            return Lifecycle.Event.ON_PAUSE;
                        case ON_PAUSE:
                            return Lifecycle.Event.ON_STOP;
                        case ON_STOP:
                            return Lifecycle.Event.ON_DESTROY;
                        case ON_DESTROY:
                        default:
                            // Binding when ON_DESTROY is the latest event throws, because no later
                            // event exists that could end the stream.
                            throw new OutsideLifecycleException("Cannot bind to lifecycle after " + lastEvent);
                    }
                }
            };
}
