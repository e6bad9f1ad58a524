/*
 * Game kinds a call can carry, with None meaning no game.
 */
package com.elratec.renretro.utils

enum class CallGameType {
    None,XOGame,RandomVideo,MatchGame,WordGame
}
