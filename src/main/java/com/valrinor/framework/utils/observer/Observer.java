/*
 * Callback for events published under a string key; it receives that key and the event value.
 */
package com.valrinor.framework.utils.observer;

/**
 * 描述：观察者
 **/
public interface Observer<T> {
    void onEvent(String key, T value);
}
