/*
 * Lists the three upload dialog states: in progress, failed and finished.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

enum class UploadDialogState {
    UPLOADING,
    FAIL,
    DONE
}
