// Stand-in for the Scaledrone client, not the real library: it reads the local backend's realtime stream (see backend.Backend).
package com.scaledrone.lib;

public interface AuthenticationListener {
    void onAuthentication();

    void onAuthenticationFailure(Exception ex);
}
