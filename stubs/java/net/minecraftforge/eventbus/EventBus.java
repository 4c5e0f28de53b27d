// Stand-in for net.minecraftforge.eventbus.EventBus (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** The bus: listeners are called in the order they were added. */
public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * A lambda or method reference keeps no event type at run time (it is erased), so such a listener
     * is tried with each event class once: the cast its class makes throws a ClassCastException when
     * the event is not its type, and the answer is remembered per event class.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(null, (Consumer<Object>) listener));
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            if (method.getParameterCount() != 1) {
                throw new IllegalArgumentException("@SubscribeEvent method " + method + " must take one event parameter");
            }
            method.setAccessible(true);
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, receiver, event)));
        }
    }

    @Override
    public boolean post(Object event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.type != null) {
                if (listener.type.isInstance(event)) {
                    listener.target.accept(event);
                }
                continue;
            }
            Boolean accepts = listener.accepts.get(event.getClass());
            if (accepts == null) {
                try {
                    deliver(listener.target, event);
                    listener.accepts.put(event.getClass(), true);
                } catch (ClassCastException e) {
                    if (!thrownByListenerCast(e, listener.target)) {
                        throw e;
                    }
                    listener.accepts.put(event.getClass(), false);
                }
            } else if (accepts) {
                listener.target.accept(event);
            }
        }
        return false;
    }

    private static void deliver(Consumer<Object> target, Object event) {
        target.accept(event);
    }

    /**
     * True when the exception comes from the listener class's own cast of the event, not from the
     * listener's body. Lambda classes are hidden classes, whose frames the JVM leaves out of stack
     * traces by default: then the top frame is the call in deliver().
     */
    private static boolean thrownByListenerCast(ClassCastException e, Consumer<Object> target) {
        StackTraceElement[] trace = e.getStackTrace();
        if (trace.length == 0) {
            return false;
        }
        String top = trace[0].getClassName();
        return top.equals(target.getClass().getName())
                || top.equals(EventBus.class.getName()) && trace[0].getMethodName().equals("deliver");
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) {
                throw r;
            }
            if (e.getCause() instanceof Error err) {
                throw err;
            }
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Listener {
        /** The event type, or null when it must be found by trying (addListener). */
        final Class<?> type;
        final Consumer<Object> target;
        final Map<Class<?>, Boolean> accepts = new HashMap<>();

        Listener(Class<?> type, Consumer<Object> target) {
            this.type = type;
            this.target = target;
        }
    }
}
