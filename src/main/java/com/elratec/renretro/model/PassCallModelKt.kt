package com.elratec.renretro.model
