/*
 * Wraps a gzip-compressed tar stream for reading or writing, opened from a caller's stream or from
 * a file path. Each constructor catches the IOExceptions thrown while opening, so when opening
 * fails the input or output field stays null and no exception reaches the caller.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.archive;

import org.apache.tools.tar.TarInputStream;
import org.apache.tools.tar.TarOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class TarArchive extends FileArchive {
    private TarInputStream input = null;
    private TarOutputStream output = null;

    public TarArchive(InputStream input) {
        try {
            this.input = new TarInputStream(new GZIPInputStream(input));
        } catch (FileNotFoundException e1) {

        } catch (IOException e2) {

        }
    }

    public TarArchive(OutputStream output) {
        try {
            this.output = new TarOutputStream(new GZIPOutputStream(output));
            // GNU long-name mode lets entry names longer than the plain tar name field be written.
            this.output.setLongFileMode(TarOutputStream.LONGFILE_GNU);
        } catch (FileNotFoundException e1) {

        } catch (IOException e2) {

        }
    }

    /**
     * The unused boolean only separates this private constructor's signature from the public path
     * constructor that delegates to it.
     */
    private TarArchive(String path, boolean foo) {
        super();
        file = new File(path);
        FileInputStream stream = null;
        try{
            stream = new FileInputStream(file);
            input = new TarInputStream(new GZIPInputStream(stream));
        } catch (FileNotFoundException e1) {

        } catch (IOException e2) {
            // An IOException here comes from reading the gzip header after the file opened, so the
            // stream is non-null and is closed.
            try {
                stream.close();
            } catch (IOException e3) {}
        }
    }

    public TarArchive(String path) {
        this(path, false);
    }
}
