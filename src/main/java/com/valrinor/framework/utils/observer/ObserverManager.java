/*
 * Keeps a registry, shared across the process, from string keys to lists of observers, and hands
 * each notified value to every observer registered under that key, in registration order.
 * Registration and removal lock on the instance. notifyObserver copies the list under the same
 * lock and calls observers outside it, so a callback may register or unregister observers; such
 * changes apply only to later notifications.
 */
package com.valrinor.framework.utils.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：观察者管理，按 key 分发事件
 **/
public class ObserverManager {
    private static final ObserverManager INSTANCE = new ObserverManager();
    /**
     * Raw types: the value is not checked against an observer's type, so a mismatch shows up as a
     * ClassCastException inside that observer's call.
     */
    private final Map<String, List<Observer>> observers = new HashMap<>();

    public static ObserverManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerObserver(String key, Observer<?> observer) {
        List<Observer> list = observers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(key, list);
        }
        // contains uses equals, so the same observer registered twice under one key is stored
        // once; it may still sit under several keys.
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public synchronized void unregisterObserver(String key, Observer<?> observer) {
        List<Observer> list = observers.get(key);
        if (list != null) {
            // Removing the last observer leaves an empty list in the map for that key.
            list.remove(observer);
        }
    }

    @SuppressWarnings("unchecked")
    public void notifyObserver(String key, Object value) {
        List<Observer> list;
        synchronized (this) {
            List<Observer> registered = observers.get(key);
            if (registered == null) {
                return;
            }
            // The snapshot lets callbacks run without holding the lock, and keeps changes they
            // make to the registry from disturbing this loop.
            list = new ArrayList<>(registered);
        }
        for (Observer observer : list) {
            observer.onEvent(key, value);
        }
    }
}
