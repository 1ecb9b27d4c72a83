/*
 * Package-private Node implementation that adds no members of its own.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.archive;

class EmptyNode implements Node {

}
