/*
 * Lists the asset kinds that a load can request: common, image or video.
 */
package com.elratec.renretro.jetpackcompose

enum class RequestType {
    COMMON, IMAGE, VIDEO
}
