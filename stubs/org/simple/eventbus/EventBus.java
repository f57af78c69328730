// Stand-in for AndroidEventBus (org.simple.eventbus): delivers posted events to @Subscriber methods by tag and type.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件总线。register 时收集对象（及其父类）里带 @Subscriber、只有一个参数的方法；
 * post(event, tag) 把事件交给 tag 相同、参数类型能接收该事件的方法，按方法的 ThreadMode 选线程。
 * 投递到主线程或后台线程的事件，执行时接收对象已注销则不再调用。
 */
public class EventBus {

    /** 不带 tag 的事件和不写 tag 的方法使用的 tag */
    public static final String DEFAULT_TAG = "default_tag";

    private static EventBus sDefault;

    private final Map<Object, List<Method>> mSubscribers = new IdentityHashMap<>();

    public static synchronized EventBus getDefault() {
        if (sDefault == null) {
            sDefault = new EventBus();
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> clazz = subscriber.getClass(); clazz != null && !isFrameworkClass(clazz);
             clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        synchronized (mSubscribers) {
            mSubscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        List<Object> targets = new ArrayList<>();
        List<Method> targetMethods = new ArrayList<>();
        synchronized (mSubscribers) {
            for (Map.Entry<Object, List<Method>> entry : mSubscribers.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                            && method.getParameterTypes()[0].isInstance(event)) {
                        targets.add(entry.getKey());
                        targetMethods.add(method);
                    }
                }
            }
        }
        for (int i = 0; i < targets.size(); i++) {
            final Object subscriber = targets.get(i);
            final Method method = targetMethods.get(i);
            Runnable delivery = new Runnable() {
                @Override
                public void run() {
                    if (isRegistered(subscriber)) {
                        invoke(subscriber, method, event);
                    }
                }
            };
            switch (method.getAnnotation(Subscriber.class).mode()) {
                case POST:
                    invoke(subscriber, method, event);
                    break;
                case ASYNC:
                    new Thread(delivery, "EventBus-async").start();
                    break;
                default:
                    new Handler(Looper.getMainLooper()).post(delivery);
                    break;
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        synchronized (mSubscribers) {
            return mSubscribers.containsKey(subscriber);
        }
    }

    /**
     * Here an exception thrown by a subscriber method is rethrown to the posting thread, the new
     * async thread or the main looper, whereas AndroidEventBus catches such invocation exceptions
     * and only prints their stack trace.
     */
    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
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
            throw new RuntimeException(cause);
        }
    }

    /** 系统类里没有 @Subscriber 方法，不必扫描 */
    private static boolean isFrameworkClass(Class<?> clazz) {
        String name = clazz.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }
}
