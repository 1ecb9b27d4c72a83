/*
 * Fluent reflection helper that wraps either a Class, for static access, or an object instance,
 * found by class name or wrapped directly. Method and constructor lookups first try exact
 * parameter types up the superclass chain. invokeMethod and create then fall back to the first
 * declared member whose boxed parameter types accept the argument classes. Each call result is
 * wrapped in a new Reflector so calls chain, void methods yield the wrapped target, and reflective
 * failures surface as the unchecked ReflectException.
 */
package com.talderia.nuzlv.vffdbw.ps.reflect;

import com.app.lib.common.util.crypto.StringCipher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Reflector {
    /**
     * Maps encoded primitive names to primitive classes so methodBySignature can resolve parameter
     * types that Class.forName cannot load.
     */
    private final static Map<String, Class<?>> sPrimitiveTypes = new HashMap<String, Class<?>>();

    static {
        sPrimitiveTypes.put(StringCipher.decode("", ""), byte.class);
        sPrimitiveTypes.put(StringCipher.decode("", ""), int.class);
        sPrimitiveTypes.put(StringCipher.decode("", ""), char.class);
        sPrimitiveTypes.put(StringCipher.decode("", ""), boolean.class);
        sPrimitiveTypes.put(StringCipher.decode("", ""), short.class);
        sPrimitiveTypes.put(StringCipher.decode("", ""), long.class);
        sPrimitiveTypes.put(StringCipher.decode("", ""), float.class);
        sPrimitiveTypes.put(StringCipher.decode("", ""), double.class);
    }

    /**
     * A null loader uses Class.forName(name) with the caller's loader; otherwise the class is
     * loaded and initialized through the given loader, and a missing class becomes
     * ReflectException.
     */
    private static Class<?> loadClass(String name, ClassLoader loader) {
        try {
            return (loader == null)
                    ? Class.forName(name) : Class.forName(name, true, loader);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    public static Reflector on(final String name) {
        return wrap(loadClass(name, null));
    }

    public static Reflector on(final String name, ClassLoader loader) {
        return wrap(loadClass(name, loader));
    }

    /**
     * Overload resolution picks this only when the static argument type is Class, so a Class
     * passed as Object is wrapped as an instance.
     */
    private static Reflector wrap(final Class<?> clazz) {
        return new Reflector(clazz);
    }

    public static Reflector wrap(final Object object) {
        return new Reflector(object);
    }

    /**
     * Holds the wrapped Class when isClassRef is true, otherwise the wrapped instance, which may
     * be null.
     */
    public final Object value;
    private final boolean isClassRef;

    private Reflector(Class<?> clazz) {
        this.value = clazz;
        this.isClassRef = true;
    }
    private Reflector(Object object) {
        this.value = object;
        this.isClassRef = false;
    }

    /**
     * Class wrappers resolve to the class itself and instance wrappers to the runtime class, so
     * member searches start at the most derived type.
     */
    private Class<?> type() {
        return isClassRef ? (Class<?>) value : value.getClass();
    }

    /**
     * Looks only at fields declared on this exact class and returns null when absent so the caller
     * can climb to the superclass; other failures become ReflectException.
     */
    private static Field field(Class<?> clazz, String name) {
        Field field = null;
        try {
            field = clazz.getDeclaredField(name);
        }
        catch (NoSuchFieldException e) {}
        catch (Exception e) {
            throw new ReflectException(e);
        }
        return field;
    }

    /**
     * Maps primitives to wrapper classes so an int parameter can match an Integer argument; null
     * stays null and reference types pass through unchanged.
     */
    private static Class<?> boxed(Class<?> type) {
        if (type == null) { return null;
        } else if (!type.isPrimitive()) { return type;
        } else if (boolean.class == type) { return Boolean.class;
        } else if (int.class == type) { return Integer.class;
        } else if (long.class == type) { return Long.class;
        } else if (short.class == type) { return Short.class;
        } else if (byte.class == type) { return Byte.class;
        } else if (double.class == type) { return Double.class;
        } else if (float.class == type) { return Float.class;
        } else if (char.class == type) { return Character.class;
        } else if (void.class == type) { return Void.class;
        }
        return null;
    }

    /**
     * Example: parameters (int, Object) accept arguments (Integer, String) because int boxes to
     * Integer and Object is assignable from String; differing lengths fail at once.
     */
    private static boolean isAssignable(Class<?>[] parameterTypes, Class<?>[] argumentTypes) {
        if (parameterTypes.length != argumentTypes.length) return false;
        for (int i = 0; i < argumentTypes.length; i++) {
            // a null argument matches any parameter type
            if (argumentTypes[i] == NullArgument.class) continue;
            // Argument types come from getClass and are never primitive, so boxing the parameter
            // side is what lets primitive parameters match.
            if (!boxed(parameterTypes[i]).isAssignableFrom(boxed(argumentTypes[i]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when this class declares no such method so callers can try the superclass;
     * other failures become ReflectException.
     */
    private static Method declaredMethod(Class<?> clazz, String name, Class<?>[] types) {
        Method method = null;
        try {
            method = clazz.getDeclaredMethod(name, types);
        }
        catch (NoSuchMethodException e) {}
        catch (Exception e) {
            throw new ReflectException(e);
        }
        return method;
    }

    /**
     * The exact pass covers the whole hierarchy before any compatible match is tried, so an exact
     * overload in a superclass beats a compatible one in a subclass; arguments typed NullArgument
     * only ever match in the second pass.
     */
    private Method lookupMethod(String name, Class<?>[] types) {
        // Try to find the exact method, first on the actual class, then in its
        // ancestors
        Class<?> type = type();
        if (null != type) {
            for (Class<?> clazz = type; clazz != null; clazz = clazz.getSuperclass()) {
                Method method = declaredMethod(clazz, name, types);
                if (method != null) return method;
            }
            // then look for a method whose parameter types accept the given ones
            for (Class<?> clazz = type(); clazz != null; clazz = clazz.getSuperclass()) {
                // getDeclaredMethods returns methods in no particular order, so with several
                // compatible overloads the one chosen is not fixed.
                for (Method method : clazz.getDeclaredMethods()) {
                    if (method.getName().equals(name) && isAssignable(method.getParameterTypes(), types)) {
                        return method;
                    }
                }
            }
            throw new ReflectException(StringCipher.decode("", ""));
        }
        throw new ReflectException(StringCipher.decode("", ""));
    }

    /**
     * Exact-match lookup used by invoke; there is no compatibility fallback, so the parsed
     * parameter types must equal the declared ones.
     */
    private Method findMethod(String name, Class<?>[] types) {
        Class<?> type = type();
        if (type != null) {
            for (Class<?> clazz = type; clazz != null; clazz = clazz.getSuperclass()) {
                Method method = declaredMethod(clazz, name, types);
                if (method != null) return method;
            }
            throw new ReflectException(StringCipher.decode("", ""));
        }
        throw new ReflectException(StringCipher.decode("", ""));
    }

    // signature: a method name, optionally followed by its parameter types in parentheses
    private Method methodBySignature(String signature) {
        // Example: "close" has no '(' and so is looked up as a zero-argument method named close.
        int startIndex = signature.indexOf('(');
        int endIndex = signature.lastIndexOf(')');

        if (startIndex == -1) {
            return findMethod(signature, new Class[0]);
        }
        else {
            String name = signature.substring(0, startIndex);
            // Empty parentheses give no parameter types; otherwise the text between the first '('
            // and the last ')' is split on an encoded separator.
            String[] types = startIndex + 1 == endIndex ? new String[0]
                    : signature.substring(startIndex + 1, endIndex).split(StringCipher.decode("", ""));
            Class<?>[] parameters = new Class[types.length];
            for (int i = 0; i < types.length; i++) {
                Class<?> clazz = sPrimitiveTypes.get(types[i]);
                // Primitive names come from the table; other names load through the wrapped type's
                // class loader, so an unknown name throws ReflectException.
                parameters[i] = clazz != null ? clazz : loadClass(types[i], type().getClassLoader());
            }
            return findMethod(name, parameters);
        }
    }

    /**
     * Returns null when no constructor has exactly these parameter types so create can try
     * compatible ones; other failures become ReflectException.
     */
    private static Constructor<?> declaredConstructor(Class<?> clazz, Class<?>[] types) {
        Constructor<?> constructor = null;
        try {
            constructor = clazz.getDeclaredConstructor(types);
        }
        catch (NoSuchMethodException e) {}
        catch (Exception e) {
            throw new ReflectException(e);
        }
        return constructor;
    }

    /**
     * A null varargs array means no arguments, and a null element becomes NullArgument so
     * isAssignable lets it match any parameter; for example ("a", null) gives [String,
     * NullArgument].
     */
    private static Class<?>[] typesOf(Object... args) {
        Class<?>[] types = null;
        if (null == args) {
            types = new Class[0];
        }
        else {
            types = new Class[args.length];
            for (int i = 0; i < types.length; i++) {
                Object arg = args[i];
                types[i] = arg == null
                        ? NullArgument.class : arg.getClass();
            }
        }
        return types;
    }

    /**
     * setAccessible allows private methods to be called, and the target is null for static calls
     * from a class wrapper; an exception thrown by the method itself arrives wrapped in
     * InvocationTargetException and becomes ReflectException too.
     */
    private static Reflector invokeReflected(Method method, Object target, Object... args) {
        try {
            method.setAccessible(true);
            Object result = method.invoke(target, args);
            // Void methods yield the wrapped target so calls keep chaining on the same object, so
            // a static void call wraps null.
            return method.getReturnType() == void.class ? wrap(target) : wrap(result);
        }
        catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    /**
     * Makes private constructors usable; any failure, including one thrown inside the constructor,
     * becomes ReflectException.
     */
    private static Reflector newInstanceOf(Constructor<?> constructor, Object... args) {
        try {
            constructor.setAccessible(true);
            return wrap(constructor.newInstance(args));
        }
        catch (Exception e) {
            throw new ReflectException(e);
        }
    }

    /**
     * Writes the first field with this name found up the hierarchy; for static fields the target
     * argument is ignored, so a class wrapper can set them.
     */
    public final Reflector set(String name, Object value) {
        try {
            // Try to find the exact field, first on the actual class, then in its
            // ancestors
            Class<?> type = type();
            if (null != type) {
                for (Class<?> clazz = type; clazz != null; clazz = clazz.getSuperclass()) {
                    Field field = field(clazz, name);
                    if (field != null) {
                        field.setAccessible(true);
                        // Unwrapping lets the result of another Reflector call be assigned
                        // directly.
                        value = value instanceof Reflector
                                ? ((Reflector) value).value : value;
                        // A value of the wrong type throws IllegalArgumentException, which the
                        // catch below does not convert, so it reaches the caller unchanged.
                        field.set(this.value, value);
                        // Returns this instead of a new wrapper so several sets can be chained on
                        // the same object.
                        return this;
                    }
                }
                throw new ReflectException(StringCipher.decode("", ""));
            }
            throw new ReflectException(StringCipher.decode("", ""));
        }
        catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * Overloads are chosen from runtime argument classes, so null arguments or parameters declared
     * as supertypes or primitives rely on the compatible pass; Reflector arguments are not
     * unwrapped here, unlike in set.
     */
    public final Reflector invokeMethod(final String name, final Object... args) {
        Method method = lookupMethod(name, typesOf(args));
        return invokeReflected(method, isClassRef ? null : value, args);
    }

    /**
     * Reads a property by calling a zero-argument method of that name; fields are not consulted.
     */
    public final Reflector get(final String name) {
        return invokeMethod(name);
    }

    /**
     * The signature rather than the argument classes picks the overload, so it can select among
     * overloads that runtime types cannot tell apart, such as for a null argument.
     */
    public final Reflector invoke(final String signature, final Object... args) {
        Method method = methodBySignature(signature);
        return invokeReflected(method, isClassRef ? null : value, args);
    }

    /**
     * Tries an exact constructor match, then the first declared constructor whose parameters
     * accept the argument types; on an instance wrapper the instance's runtime class is
     * constructed.
     */
    private Reflector create(final Object... args) {
        Class<?>[] types = typesOf(args);

        Class<?> type = type();
        if (null == type) {
            throw new ReflectException(StringCipher.decode("", ""));
        }
        Constructor<?> constructor = declaredConstructor(type, types);
        if (constructor != null) {
            return newInstanceOf(constructor, args);
        }

        for (Constructor<?> candidate : type.getDeclaredConstructors()) {
            if (isAssignable(candidate.getParameterTypes(), types)) {
                return newInstanceOf(candidate, args);
            }
        }
        throw new ReflectException(StringCipher.decode("", ""));
    }

    /**
     * Only a constructor with no parameters can match, and it may be private because newInstanceOf
     * makes it accessible.
     */
    public final Reflector createDefault() {
        return create();
    }

    /**
     * Any ReflectException, including one wrapping an exception thrown by the called method,
     * yields a wrapper around defaultValue instead of propagating.
     */
    public final  <T> Reflector tryInvoke(String name, T defaultValue, Object... args) {
        Reflector reflector;
        try {
            reflector = invokeMethod(name, args);
        }
        catch (ReflectException e) {
            reflector = Reflector.wrap(defaultValue);
        }
        return reflector;
    }

}
