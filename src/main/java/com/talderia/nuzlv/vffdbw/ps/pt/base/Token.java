/*
 * Public class with no fields or methods of its own.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.base;

public class Token {
}
