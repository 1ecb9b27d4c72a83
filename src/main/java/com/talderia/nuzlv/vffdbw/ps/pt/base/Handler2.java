/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.base;

public abstract class Handler2 {
}
