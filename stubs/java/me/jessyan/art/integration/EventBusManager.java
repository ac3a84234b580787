// Stand-in for MVPArt's me.jessyan.art.integration.EventBusManager (not served by any registry): registers a
// screen with greenrobot EventBus when its class has @Subscribe methods and with AndroidEventBus
// (org.simple.eventbus) when it has @Subscriber methods, the way the app's screens expect their base class to do.
package me.jessyan.art.integration;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class EventBusManager {
    private static volatile EventBusManager sInstance;

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        if (sInstance == null) {
            synchronized (EventBusManager.class) {
                if (sInstance == null) {
                    sInstance = new EventBusManager();
                }
            }
        }
        return sInstance;
    }

    public void register(Object subscriber) {
        if (hasAnnotatedMethod(subscriber.getClass(), org.greenrobot.eventbus.Subscribe.class)
                && !org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        }
        if (hasAnnotatedMethod(subscriber.getClass(), org.simple.eventbus.Subscriber.class)) {
            org.simple.eventbus.EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
        if (hasAnnotatedMethod(subscriber.getClass(), org.simple.eventbus.Subscriber.class)) {
            org.simple.eventbus.EventBus.getDefault().unregister(subscriber);
        }
    }

    /** True if the class or one of its own (non-framework) superclasses declares a method with this annotation. */
    static boolean hasAnnotatedMethod(Class<?> clazz, Class<? extends Annotation> annotation) {
        while (clazz != null) {
            String name = clazz.getName();
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                    || name.startsWith("androidx.")) {
                return false;
            }
            try {
                for (Method method : clazz.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(annotation)) {
                        return true;
                    }
                }
            } catch (Throwable ignored) {
                // A class whose methods can't be listed has no subscriber methods we could call.
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }
}
