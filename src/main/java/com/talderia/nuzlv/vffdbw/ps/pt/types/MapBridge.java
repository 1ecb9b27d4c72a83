/*
 * Generic GenericBridge subclass passing its type parameter through, adding no members.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.types;

public class MapBridge<T> extends GenericBridge<T> {
}
