package com.talderia.nuzlv.vffdbw.ps.reflect;

// Marker type standing for a null argument when matching parameter types
class NullArgument {
    private NullArgument() {}
}
