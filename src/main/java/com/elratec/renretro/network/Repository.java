/*
 * Declares a package-private interface with no members.
 */
package com.elratec.renretro.network;

interface Repository {

}
