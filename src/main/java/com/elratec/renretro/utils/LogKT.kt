/*
 * Thin wrappers over Timber that pick the tag and level for app and call-flow logs.
 */
package com.elratec.renretro.utils

import timber.log.Timber

object LogKT{
    fun v(tag: String, message: String){
        // An IllegalArgumentException from tagging or logging is swallowed, so this call never
        // passes it on.
        try{
            Timber.tag(tag)
            Timber.v(message)
        }catch (e:IllegalArgumentException){}
    }

    fun setLifecycle(tag:String){
        Timber.tag("LifeCycles")
        Timber.d(tag)
    }
    fun d(message: String){
        Timber.d(message)
    }

    fun printCallFlow(message:String, isError:Boolean = false){
        // Timber's tag applies only to the next log call, so it must come directly before v or e.
        Timber.tag("CallFlow")
        if(!isError){
            Timber.v(message)
        }else{
            Timber.e(message)
        }
    }
}
