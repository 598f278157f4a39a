/*
 * Stand-in for the IM SDK's event bus (io.rong.eventbus), which can't be had. Subscribers declare public
 * onEventMainThread(X) methods; post(event) calls every one whose parameter accepts the event, on the main thread.
 */
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private Handler main;
    public static EventBus getDefault() { return DEFAULT; }

    public void register(Object subscriber) {
        for (Object s : subscribers) if (s == subscriber) return;
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        for (Object s : subscribers) if (s == subscriber) subscribers.remove(s);
    }

    public void post(final Object event) {
        if (event == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
            return;
        }
        synchronized (this) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(() -> deliver(event));
    }

    private void deliver(Object event) {
        for (Object s : subscribers) {
            for (Method m : s.getClass().getMethods()) {
                if (!m.getName().equals("onEventMainThread") || m.getParameterTypes().length != 1
                        || !m.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    m.invoke(s, event);
                } catch (InvocationTargetException e) {
                    Log.e("EventBus", "Could not dispatch " + event.getClass().getName() + " to " + s, e.getCause());
                } catch (IllegalAccessException e) {
                    Log.e("EventBus", "Could not dispatch to " + s, e);
                }
            }
        }
    }
}
