/*
 * Empty type with no fields or methods, so Gson maps nothing into it.
 */
package com.elratec.renretro.model.response;

public class ChannelTranslations {
}
