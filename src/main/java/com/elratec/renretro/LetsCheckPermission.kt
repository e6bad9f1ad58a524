/*
 * Works out a runtime permission's status before and after asking, and registers the launcher that
 * does the asking. of handles one permission and ofs handles a list; each reports an initial
 * status at once, then registers an activity-result callback that maps every grant result to a
 * Status. Because registerForActivityResult runs inside them, callers must invoke these before the
 * activity is started, then launch the returned launcher themselves. Stored first-time-asking
 * flags from LetPermissionPreferences separate a never-asked permission from one denied for good.
 * Helpers at the end open the app's system settings page and summarize a status map.
 */
package com.elratec.renretro

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

class LetsCheckPermission(private val activity: ComponentActivity) {

    /**
     * Runtime permissions exist from API 23 (M); below that, every permission is treated as
     * granted at install time.
     */
    private val shouldAskPermission: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M


    /**
     * True only when runtime asking applies and the permission is not yet granted; false maps
     * straight to GRANTED_ALREADY.
     */
    private fun shouldAskPermission(permission: String): Boolean {
        return shouldAskPermission && ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
    }


    fun of(permission: String, onChangedStatus: (Status) -> Unit): ActivityResultLauncher<String> {
        onChangedStatus(
            if (shouldAskPermission(permission)) {
                // The rationale check comes first: a permission that may still show a rationale is
                // DENIED_WITH_RATIONALE, and otherwise the stored flag splits never-asked from
                // denied for good.
                when {
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> Status.DENIED_WITH_RATIONALE
                    LetPermissionPreferences(activity).isFirstTimeAsking(permission) -> Status.NOT_ASKED
                    else -> Status.DENIED_WITH_NEVER_ASK
                }
            } else Status.GRANTED_ALREADY
        )

        return activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            when {
                !isGranted -> {
                    when {
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> {
                            onChangedStatus(Status.DENIED_WITH_RATIONALE)
                            // The first-time flag is stored as false only on this branch; a denial
                            // without rationale leaves the flag as it was.
                            LetPermissionPreferences(activity).firstTimeAsking(permission, false)
                        }
                        LetPermissionPreferences(activity).isFirstTimeAsking(permission) -> {
                            onChangedStatus(Status.NOT_ASKED)
                        }
                        else -> onChangedStatus(Status.DENIED_WITH_NEVER_ASK)
                    }
                }
                else -> {
                    onChangedStatus(Status.GRANTED_ALREADY)
                }
            }
        }
    }

    fun ofs(permissions: List<String>, onChangedStatus: (Map<String, Status>) -> Unit): ActivityResultLauncher<Array<String>> {
        val initialPermissions = mutableMapOf<String, Status>()
        permissions.forEach {
            initialPermissions[it] = if (shouldAskPermission(it)) {
                when {
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, it) -> Status.DENIED_WITH_RATIONALE
                    LetPermissionPreferences(activity).isFirstTimeAsking(it) -> Status.NOT_ASKED
                    else -> Status.DENIED_WITH_NEVER_ASK
                }
            } else Status.GRANTED_ALREADY
        }
        onChangedStatus(initialPermissions)

        // Keys come from the result map, so grantResult holds only returned permissions, and an
        // empty result gives an empty status map.
        return activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val grantResult = mutableMapOf<String, Status>()
            for (item in it) {
                when {
                    !item.value -> {
                        when {
                            ActivityCompat.shouldShowRequestPermissionRationale(activity, item.key) -> {
                                grantResult[item.key] = Status.DENIED_WITH_RATIONALE
                                LetPermissionPreferences(activity).firstTimeAsking(item.key, false)
                            }
                            LetPermissionPreferences(activity).isFirstTimeAsking(item.key) -> {
                                grantResult[item.key] = Status.NOT_ASKED
                            }
                            else -> grantResult[item.key] = Status.DENIED_WITH_NEVER_ASK
                        }
                    }
                    else -> {
                        grantResult[item.key] = Status.GRANTED_ALREADY
                    }
                }
            }
            onChangedStatus(grantResult)
        }
    }
}

fun Context.openAppSystemSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

@JvmName("openAppSystemSettingsOf")
fun openAppSystemSettings(context: Context) = context.openAppSystemSettings()

/**
 * True for an empty map, since all holds vacuously.
 */
fun Map<String, Status>.allGranted() = values.all { it == Status.GRANTED_ALREADY }

/**
 * Also true for an empty map, so an empty map counts as both all granted and all denied.
 */
fun Map<String, Status>.allDenied() = values.none { it == Status.GRANTED_ALREADY }
