// Stand-in for Smack (org.jivesoftware.smack.ConnectionListener), not the real library.
package org.jivesoftware.smack;

public interface ConnectionListener {
    void connectionClosedOnError(Exception e);

    void reconnectionSuccessful();
}
