// Stand-in for Smack (org.jivesoftware.smack.AbstractConnectionListener), not the real library.
package org.jivesoftware.smack;

public class AbstractConnectionListener implements ConnectionListener {
    @Override
    public void connectionClosedOnError(Exception e) {
    }

    @Override
    public void reconnectionSuccessful() {
    }
}
