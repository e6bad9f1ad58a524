package com.renretro.biduilibrary.models.user

import java.util.Locale

data class Channel(
  val __v: Int,
  val _id: String,
  @JvmField val color: String,
  val createdAt: String,
  val icon: String,
  val iconName: String,
  val isActive: Boolean,
  val translations: List<Translation>,
  val updatedAt: String,
  val capabilities: List<String>,
) {
  // Callers use the function forms too.
  fun getColor() = color

  /**
   * The device locale wins over the language argument, then that argument, then the first entry.
   */
  fun getText(language: String): String {
      // Сохраняем текущий язык устройства
      val deviceLanguage = Locale.getDefault().language
  
      // Пытаемся найти перевод, соответствующий языку устройства
      translations.forEach {
          // Case is ignored, so "EN" and "en" both match.
          if (it.language.equals(deviceLanguage, ignoreCase = true)) {
              return it.text
          }
      }
  
      // Если перевод для текущего языка устройства не найден, используем стандартную логику
      translations.forEach {
          if (it.language.equals(language, ignoreCase = true)) {
              return it.text
          }
      }
      // Throws IndexOutOfBoundsException when translations is empty.
      return translations[0].text
  }
  
  fun getName(language: String): String {
      // Сохраняем текущий язык устройства
      val deviceLanguage = Locale.getDefault().language
  
      // Пытаемся найти имя, соответствующее языку устройства
      translations.forEach {
          if (it.language.equals(deviceLanguage, ignoreCase = true)) {
              return it.name
          }
      }
  
      // Если перевод для текущего языка устройства не найден, используем стандартную логику
      translations.forEach {
          if (it.language.equals(language, ignoreCase = true)) {
              return it.name
          }
      }
      // Unlike getText, an empty list yields a single space instead of throwing.
      return if (translations.isNotEmpty()) translations[0].name else " "
  }
}
