package com.elratec.renretro.model

/**
 * The sender or receiver of a Message; no field of it is read.
 */
class Receiver
