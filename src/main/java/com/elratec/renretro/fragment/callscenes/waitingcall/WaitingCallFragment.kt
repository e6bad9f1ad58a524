package com.elratec.renretro.fragment.callscenes.waitingcall
