// Stand-in for net.minecraftforge.fml.util.ObfuscationReflectionHelper (Forge 1.19.2): not the real code; written from this project's callers.
package net.minecraftforge.fml.util;

import java.lang.reflect.Method;

public class ObfuscationReflectionHelper {
    /** The declared method of that name and parameters, made accessible (names are not remapped here). */
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("no method " + methodName + " in " + clazz.getName(), e);
        }
    }
}
