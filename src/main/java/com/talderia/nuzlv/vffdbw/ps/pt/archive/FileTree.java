/*
 * Keeps a stack of tree nodes seeded with one expanded root node for the given path, with no node
 * current yet.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.archive;

import java.io.File;
import java.util.Stack;

public class FileTree extends FileArchive {
    private Stack<TreeNode> roots = new Stack<TreeNode>();
    private TreeNode current;

    public FileTree(String path) {
        super();
        file = new File(path);
        roots.add(new TreeNode(this, file, true));
        current = null;
    }
}
