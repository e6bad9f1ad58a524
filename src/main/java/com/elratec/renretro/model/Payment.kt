/*
 * Holds one ParsedReceiptData, nesting the receipt's product id one level down.
 */
package com.elratec.renretro.model

data class Payment(
    val parsedReceiptData: ParsedReceiptData
)
