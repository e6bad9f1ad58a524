package com.elratec.renretro.activity.main
