package com.elratec.renretro.voiceAnalys

/**
 * Speech detector of a call; CallActivity keeps one per call screen (none is made yet).
 */
class VoiceRcgnz
