/*
 * Unchecked exception that Reflector throws for every reflective failure, with a message, a cause,
 * or neither.
 */
package com.talderia.nuzlv.vffdbw.ps.reflect;

public class ReflectException extends RuntimeException {

    public ReflectException(String message) {
        super(message);
    }

    public ReflectException() {
        super();
    }

    public ReflectException(Throwable e) {
        super(e);
    }

}
