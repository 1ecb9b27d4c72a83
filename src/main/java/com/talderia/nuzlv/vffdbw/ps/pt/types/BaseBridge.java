/*
 * Concrete subclass of the abstract BaseTarget, adding no members of its own.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.types;

public class BaseBridge extends BaseTarget {
}
