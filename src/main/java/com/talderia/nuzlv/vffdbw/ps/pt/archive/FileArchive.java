/*
 * Abstract archive base holding a protected File, null until a subclass constructor sets it.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.archive;

import java.io.File;

public abstract class FileArchive implements Archive {
    protected File file = null;
}
