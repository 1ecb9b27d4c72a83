/*
 * Tests the archive wrappers by reading their private stream fields through reflection. A gzip tar
 * with a long entry name is written and then read back from memory and from a file, and a zip is
 * read from a path. A missing path leaves the stream null without throwing, and FileTree starts
 * with its folder as the only root.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarInputStream;
import org.apache.tools.tar.TarOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArchiveTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Only fields declared on the owner's runtime class are found, so a field inherited from a
     * superclass raises NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void tarWritesGzipWithLongNamesAndReadsFromStreamAndPath() throws Exception {
        // "dir/" plus fifteen 10-character pieces gives 154 characters, past the 100-byte name
        // field of a plain tar header, so the write only succeeds if long names are handled.
        StringBuilder longName = new StringBuilder("dir/");
        while (longName.length() < 150) longName.append("long-name-");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        TarOutputStream output = (TarOutputStream) field(new TarArchive(bytes), "output");
        TarEntry entry = new TarEntry(longName.toString());
        entry.setSize(0);
        output.putNextEntry(entry);
        output.closeEntry();
        // Closing writes the tar end blocks and the gzip trailer; before that the bytes are
        // incomplete.
        output.close();
        assertEquals(0x1f, bytes.toByteArray()[0]);
        // As a Java byte the second gzip magic byte is negative, so it is masked before comparing
        // with int 0x8b, while 0x1f needs no mask.
        assertEquals(0x8b, bytes.toByteArray()[1] & 0xff);

        TarArchive fromStream = new TarArchive(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals(longName.toString(), ((TarInputStream) field(fromStream, "input")).getNextEntry().getName());
        File file = temp.newFile("a.tar.gz");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.toByteArray());
        }
        TarArchive fromPath = new TarArchive(file.getPath());
        assertEquals(longName.toString(), ((TarInputStream) field(fromPath, "input")).getNextEntry().getName());
    }

    @Test
    public void zipReadsFromPath() throws Exception {
        File file = temp.newFile("a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("first.txt"));
            out.closeEntry();
        }
        ZipArchive archive = new ZipArchive(file.getPath());
        assertEquals("first.txt", ((ZipInputStream) field(archive, "zipInput")).getNextEntry().getName());
    }

    @Test
    public void missingPathIsSwallowed() throws Exception {
        String missing = new File(temp.getRoot(), "missing").getPath();
        // Neither constructor throws for a missing file; each leaves its input field unset.
        assertNull(field(new TarArchive(missing), "input"));
        assertNull(field(new ZipArchive(missing), "zipInput"));
    }

    @Test
    public void fileTreeRootsAtTheFolder() throws Exception {
        File folder = temp.newFolder("tree");
        Stack<?> roots = (Stack<?>) field(new FileTree(folder.getPath()), "roots");
        TreeNode root = (TreeNode) roots.peek();
        assertEquals(folder, root.file);
        assertEquals(1, roots.size());
    }
}
