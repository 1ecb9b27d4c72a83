/*
 * Class implementing the Openable interface without adding any members.
 */
package com.talderia.nuzlv.vffdbw.ps.pt.types;

public class Bridge implements Openable {
}
