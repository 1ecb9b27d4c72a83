/*
 * Unchecked exception for archive failures, built from a message, a cause, or nothing.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.archive;

public class ArchiveException extends RuntimeException {
    public ArchiveException(String msg) {
        super(msg);
    }

    public ArchiveException(Throwable cause) {
        super(cause);
    }

    public ArchiveException() {
        super();
    }
}
