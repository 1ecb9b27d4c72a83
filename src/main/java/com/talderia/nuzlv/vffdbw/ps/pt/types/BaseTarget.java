/*
 * Abstract base class with no members; BaseBridge is its concrete subclass.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.types;

public abstract class BaseTarget {
}
