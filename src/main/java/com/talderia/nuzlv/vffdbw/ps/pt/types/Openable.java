/*
 * Interface with no methods, implemented here by Bridge.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.types;

public interface Openable {
}
