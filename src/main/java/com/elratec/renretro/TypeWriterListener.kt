package com.elratec.renretro

/**
 * Allows you to receive callbacks when individual characters are typed and when typing begins
 * or ends.
 * */
interface TypeWriterListener {
    /**
     * Fires when typing starts.
     *
     * @param text - The text being typed.
     * */
    fun onTypingStart(text: String)
    /**
     * Fires when typed text is removed.
     *
     * @param text - The text being removed.
     * */
    fun onTypingRemoved(text: String)
    /**
     * Fires when a character is typed.
     *
     * @param text - The text being typed.
     * @param position - Position of the character.
     * */
    fun onCharacterTyped(text: String, position: Int)
    /**
     * Fires when typing ends.
     *
     * @param text - The typed text.
     * */
    fun onTypingEnd(text: String)
}
