/*
 * Declares no members; FileArchive implements it, giving the archive classes a common type.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.archive;

public interface Archive {
}
