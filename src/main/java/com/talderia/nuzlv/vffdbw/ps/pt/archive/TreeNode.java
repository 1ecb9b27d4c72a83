/*
 * Node tied to its owning FileTree and a File, with public visited and expanded flags; it starts
 * unvisited and expanded.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.archive;

import java.io.File;

class TreeNode implements Node {
    final FileTree owner;

    public File file;
    public boolean visited;
    public boolean expanded;

    public TreeNode(FileTree tree, File file, boolean expanded) {
        owner = tree;
        this.file = file;
        this.visited = false;
        this.expanded = true;
    }
}
