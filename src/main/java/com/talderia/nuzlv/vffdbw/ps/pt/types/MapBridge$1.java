/*
 * Package-private class implementing the raw Sink interface, with no members.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.types;

class MapBridge$1 implements Sink {
}
