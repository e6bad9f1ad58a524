/*
 * Type with no fields, so Gson copies no JSON keys into it.
 */
package com.lorlalor.renretro.model.response;

public class ChannelTranslations {
}
