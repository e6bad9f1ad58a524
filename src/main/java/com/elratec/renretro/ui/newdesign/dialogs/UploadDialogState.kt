/*
 * Lists the three states an upload can be in: uploading, failed or done.
 */
package com.elratec.renretro.ui.newdesign.dialogs

enum class UploadDialogState {
    UPLOADING,
    FAIL,
    DONE
}
