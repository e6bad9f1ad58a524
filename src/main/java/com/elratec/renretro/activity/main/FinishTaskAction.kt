/*
 * Finishes the demo activity and removes its task when invoked.
 */
package com.elratec.renretro.activity.main

internal class FinishTaskAction(private val activity: DemoActivity) : Function0<Unit> {
  override fun invoke() {
    activity.finishAndRemoveTask()
  }
}
