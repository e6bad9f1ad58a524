// Stand-in for Fabric (Kit), not the real library.
package io.fabric.sdk.android;

public abstract class Kit {
}
