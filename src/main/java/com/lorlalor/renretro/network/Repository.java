/*
 * Package-private interface with no methods declared.
 */
package com.lorlalor.renretro.network;

interface Repository {
}
