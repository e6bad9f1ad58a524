/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package com.elratec.renretro.activity.main

internal object NoOpAction : Function0<Unit> {
  override fun invoke() {
  }
}
