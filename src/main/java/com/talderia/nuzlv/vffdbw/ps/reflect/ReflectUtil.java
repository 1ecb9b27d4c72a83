/*
 * Non-instantiable final class; its private constructor blocks creation and it declares nothing
 * else.
 */
package com.talderia.nuzlv.vffdbw.ps.reflect;

public final class ReflectUtil {

    private ReflectUtil() {
        // empty
    }

}
