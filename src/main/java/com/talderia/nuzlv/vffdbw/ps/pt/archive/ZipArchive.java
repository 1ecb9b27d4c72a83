/*
 * Opens the zip file at the given path for reading through a ZipInputStream; when the file is
 * missing, the input field stays null.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipArchive extends FileArchive {
    private ZipOutputStream zipOutput = null;
    private ZipInputStream zipInput = null;

    /**
     * The boolean only distinguishes this private constructor from the public one.
     */
    private ZipArchive(String path, boolean foo) {
        super();
        super.file = new File(path);
        try{
        zipInput = new ZipInputStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {

        }
    }

    public ZipArchive(String path) {
        this(path, false);
    }
}
