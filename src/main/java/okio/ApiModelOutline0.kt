/*
 * Two top-level overloads named m: one creates an AudioRecord.Builder, the other returns the
 * ClassValue entry for a given class.
 */
@file:JvmName("NioSystemFileSystem\$\$ExternalSyntheticApiModelOutline0")

package okio

import android.media.AudioRecord

public fun m(): AudioRecord.Builder = AudioRecord.Builder()

public fun m(
    `this`: ClassValue<*>, key: Class<*>,
): Any? = `this`.get(key)
