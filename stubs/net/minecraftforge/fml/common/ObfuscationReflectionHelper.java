// Stand-in for Forge's ObfuscationReflectionHelper: only what this mod calls; plain behaviour.
package net.minecraftforge.fml.common;

import java.lang.reflect.Method;

public class ObfuscationReflectionHelper {
    /** The method of clazz (or an ancestor) with this SRG name and parameter types, made accessible. */
    public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(methodName, parameterTypes);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) { /* look in the parent */ }
        }
        throw new UnableToFindMethodException(new NoSuchMethodException(clazz.getName() + "." + methodName));
    }

    public static class UnableToFindMethodException extends RuntimeException {
        public UnableToFindMethodException(Exception cause) { super(cause); }
    }
}
