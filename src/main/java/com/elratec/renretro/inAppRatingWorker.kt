/*
 * A WorkManager worker that turns the in-app rating flag on through PermissionUtil if it is off,
 * and always reports success.
 */
package com.elratec.renretro

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elratec.renretro.activity.PermissionUtil

class inAppRatingWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    var context = appContext
    override fun doWork(): Result {
        if (!PermissionUtil.getInAppRatingActive(context)) {
            PermissionUtil.setInAppRatingActive(context, true)
        }

        return Result.success()
    }
}
