/*
 * Tests Reflector against two nested classes built for access checks: a private constructor,
 * inherited private and static fields, and private and static methods. Lookups that fail are
 * expected to surface as ReflectException.
 */
package com.talderia.nuzlv.vffdbw.ps.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ReflectorTest {

    static class Base {
        private String name = "base";
        private static int count;

        private String describe(long number, CharSequence text) {
            return name + number + text;
        }

        static int twice(int value) {
            return 2 * value;
        }
    }

    static class Child extends Base {
        private Child() {
        }

        void clear() {
            new Object();
        }
    }

    /**
     * getName gives the binary name with "$" before the nested class, the form Class.forName
     * accepts.
     */
    private static final String CHILD = Child.class.getName();

    @Test
    public void createDefaultMakesTheClassItselfWithPrivateConstructor() {
        assertEquals(Child.class, Reflector.on(CHILD).createDefault().value.getClass());
        assertEquals(Child.class, Reflector.on(CHILD, getClass().getClassLoader()).createDefault().value.getClass());
        try {
            // File has no constructor without arguments, so this must fail rather than build a
            // superclass object.
            Reflector.on("java.io.File").createDefault();
            fail("a superclass made in place of a class with no constructor without arguments");
        } catch (ReflectException expected) {
        }
    }

    @Test
    public void setReachesInheritedPrivateAndStaticFieldsAndUnwrapsReflector() {
        Child child = (Child) Reflector.on(CHILD).createDefault().value;
        // name is declared on Base, so the lookup has to climb from Child, and the wrapping
        // Reflector is unwrapped to its string.
        Reflector.wrap(child).set("name", Reflector.wrap("set"));
        assertEquals("set", ((Base) child).name);
        Reflector.on(Base.class.getName()).set("count", 7);
        assertEquals(7, Base.count);
    }

    @Test
    public void invokeMethodMatchesBoxingSubtypesNullAndStatic() {
        Reflector child = Reflector.on(CHILD).createDefault();
        // Long 5 has to match the primitive long parameter and StringBuilder the CharSequence one,
        // giving "base" + 5 + "x".
        assertEquals("base5x", child.invokeMethod("describe", 5L, new StringBuilder("x")).value);
        // A null argument matches the reference parameter, and concatenation prints it as "null".
        assertEquals("base5null", child.invokeMethod("describe", 5L, null).value);
        assertEquals(6, Reflector.on(Base.class.getName()).invokeMethod("twice", 3).value);
        // A void method yields a Reflector around the same target object.
        assertSame(child.value, child.invokeMethod("clear").value);
        // No field is named toString, so get ends up calling the no-argument method inherited from
        // Object.
        assertEquals(child.value.toString(), child.get("toString").value);
    }

    @Test
    public void invokeByBareName() {
        assertEquals("abc", Reflector.wrap(new StringBuilder("abc")).invoke("toString").value);
    }

    @Test
    public void tryInvokeFallsBackToDefault() {
        assertEquals("fallback", Reflector.wrap(new StringBuilder()).tryInvoke("noSuchMethod", "fallback").value);
        // concat exists, so the default is ignored and "a".concat("b") gives "ab".
        assertEquals("ab", Reflector.wrap("a").tryInvoke("concat", "fallback", "b").value);
    }

    @Test
    public void unknownClassMethodOrFieldThrowReflectException() {
        try {
            Reflector.on("no.such.Type");
            fail("class");
        } catch (ReflectException expected) {
        }
        try {
            Reflector.wrap("x").invokeMethod("noSuchMethod");
            fail("method");
        } catch (ReflectException expected) {
        }
        try {
            Reflector.wrap("x").set("noSuchField", 1);
            fail("field");
        } catch (ReflectException expected) {
        }
    }
}
