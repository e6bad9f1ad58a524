/*
 * Sentinel user ID that startAuth uses when no ID is stored.
 */
package com.lorlalor.renretro.network

const val ERROR_STATE = "ERROR_STATE"
