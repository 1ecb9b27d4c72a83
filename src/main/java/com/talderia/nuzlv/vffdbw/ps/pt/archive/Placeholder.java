/*
 * Package-private Node implementation with no members, alongside EmptyNode and TreeNode.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.archive;

class Placeholder implements Node {

}
