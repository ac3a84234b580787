// Stand-in for AndroidEventBus (org.simple:androideventbus, org.simple.eventbus.EventBus), written from the
// app's callers: register(Object) finds the object's @Subscriber methods (its class and superclasses, any
// visibility); post(event, tag) calls each registered method whose tag equals the given tag and whose single
// parameter type accepts the event, on the main thread (at once when posted from the main thread, else
// through a main-thread Handler).
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

    public static final String DEFAULT_TAG = "default_tag";

    private static volatile EventBus defaultInstance;

    private final List<Subscription> subscriptions = new ArrayList<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriber == subscriber) {
                    return;
                }
            }
            Class<?> type = subscriber.getClass();
            while (type != null && !isSystemClass(type.getName())) {
                for (Method method : type.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation == null || method.getParameterTypes().length != 1) {
                        continue;
                    }
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method, annotation.tag()));
                }
                type = type.getSuperclass();
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).subscriber == subscriber) {
                    subscriptions.remove(i);
                }
            }
        }
    }

    public void post(final Object event, String tag) {
        if (event == null) {
            return;
        }
        final List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions) {
                if (subscription.tag.equals(tag) && subscription.accepts(event)) {
                    targets.add(subscription);
                }
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        // Here every subscriber runs on the main thread. AndroidEventBus's @Subscriber also has a
        // thread mode for posting-thread or asynchronous delivery, but this stub's annotation has
        // no such mode.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(targets, event);
        } else {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    deliver(targets, event);
                }
            });
        }
    }

    private void deliver(List<Subscription> targets, Object event) {
        for (Subscription subscription : targets) {
            synchronized (subscriptions) {
                if (!subscriptions.contains(subscription)) {
                    continue; // unregistered meanwhile
                }
            }
            // An exception thrown by a subscriber propagates out of deliver, and so out of post
            // when called on the main thread. AndroidEventBus's default handler catches invocation
            // failures and only prints their stack trace.
            try {
                subscription.method.invoke(subscription.subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static final class Subscription {
        /**
         * This stub holds the subscriber by a strong reference, so it stays reachable until
         * unregister. AndroidEventBus keeps subscribers through weak references.
         */
        final Object subscriber;
        final Method method;
        final String tag;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }

        boolean accepts(Object event) {
            Class<?> parameter = method.getParameterTypes()[0];
            return wrap(parameter).isInstance(event);
        }

        private static Class<?> wrap(Class<?> type) {
            if (!type.isPrimitive()) {
                return type;
            }
            if (type == int.class) return Integer.class;
            if (type == long.class) return Long.class;
            if (type == boolean.class) return Boolean.class;
            if (type == double.class) return Double.class;
            if (type == float.class) return Float.class;
            if (type == short.class) return Short.class;
            if (type == byte.class) return Byte.class;
            return Character.class;
        }
    }
}
