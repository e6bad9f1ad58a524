/*
 * Keeps one shared CountDownService, created on first access of the object.
 */
package com.lorlalor.renretro.utils

import com.lorlalor.renretro.service.CountDownService

object CountDownObject {

    val intance = CountDownService()
}
