// Stand-in for the app's native "keys" library under Robolectric (it cannot load on the JVM), not the real library.
package com.elratec.renretro.utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * robolectric.properties instruments InAppPurchaseManager and KeyManager, so their System.loadLibrary("keys")
 * does nothing and their native getters answer no key. This shadow answers an empty key instead of none, which
 * InAppPurchaseManager decodes; the billing stand-in needs no key.
 */
@Implements(InAppPurchaseManager.class)
public class ShadowInAppPurchaseManager {
    @Implementation
    protected String getApiKey() {
        return "";
    }
}
