/*
 * Loads a class named by a cipher string, creates it with its no-argument constructor, calls one
 * named method on it with the path, and returns that created instance cast to AssetManager.
 */
package com.talderia.nuzlv.vffdbw.ps.reflect;

import android.content.res.AssetManager;

import com.app.lib.common.util.crypto.StringCipher;

public class AssetLoader {

    public static AssetManager getAssets(String path) {
        Reflector reflector = Reflector.on(StringCipher.decode("", "")).createDefault();
        reflector.invokeMethod(StringCipher.decode("", ""), path);
        return (AssetManager) reflector.value;
    }

}
