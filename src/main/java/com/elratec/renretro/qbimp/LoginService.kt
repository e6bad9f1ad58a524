package com.elratec.renretro.qbimp

/**
 * Zero means no command and is kept apart from the login and logout codes.
 */
private const val COMMAND_NOT_FOUND = 0

private const val COMMAND_LOGIN = 1
private const val COMMAND_LOGOUT = 2

private const val EXTRA_COMMAND_TO_SERVICE = "command_for_service"

private const val EXTRA_QB_USER = "qb_user"

private const val EXTRA_PENDING_INTENT = "pending_Intent"
