package com.elratec.renretro.jetpackcompose

enum class Status {
    INITIAL, // initial status
    GRANTED_ALREADY, // permission has been already granted
    DENIED_WITH_RATIONALE, // permission has been denied one time and can request again
    NOT_ASKED, // permission hasn't yet requested
    /**
     * permission denied and the user chose never to be asked again
     */
    DENIED_WITH_NEVER_ASK;

}
