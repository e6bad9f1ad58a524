/*
 * Open base type for the request bodies that the toJson extension accepts.
 */
package com.renretro.biduilibrary.models.user.requests

open class UserReq()
