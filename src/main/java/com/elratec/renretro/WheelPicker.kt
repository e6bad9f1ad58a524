/*
 * A vertical number wheel that draws values in a canvas and changes them by touch, plus an Int
 * clamp helper that keeps the selected position in range. The attributes are read once at
 * construction. After that, two fields carry all the state: selectedIndex is the offset of the
 * chosen value from minValue, and dragOffset is the drag in pixels not yet turned into a whole
 * row. onTouchEvent and scrollToValue change those fields and call invalidate, and onDraw paints
 * the rows around the selection shifted by dragOffset.
 */
package com.elratec.renretro

/**
 * If min is greater than max, any value below min returns min. Every caller here passes 0 and a
 * non-negative max.
 */
fun Int.clamp(min: Int, max: Int): Int {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}

/**
 * A vertical wheel of whole numbers from app:min to app:max (without them, the years from 1900 to this year),
 * showing app:wheelItemCount rows (3 by default) with the selected one in the middle. Dragging turns the wheel;
 * on release it settles on the nearest value.
 */
class WheelPicker @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null
) : android.view.View(context, attrs) {

    private val minValue: Int
    private val maxValue: Int
    private val itemCount: Int
    private val selectedScale: Float
    private val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = android.graphics.Paint.Align.CENTER
        textSize = 18 * resources.displayMetrics.scaledDensity
        color = android.graphics.Color.DKGRAY
    }
    private var selectedIndex = 0
    private var dragOffset = 0f
    private var lastY = 0f

    init {
        val thisYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker)
        minValue = typedArray.getInt(R.styleable.WheelPicker_min, 1900)
        // Raising max to at least min keeps maxValue - minValue at zero or more, which the clamp
        // bounds and the draw loop depend on.
        maxValue = typedArray.getInt(R.styleable.WheelPicker_max, thisYear).coerceAtLeast(minValue)
        // A count of at least 1 keeps rowHeight from dividing by zero.
        itemCount = typedArray.getInt(R.styleable.WheelPicker_wheelItemCount, 3).coerceAtLeast(1)
        selectedScale = typedArray.getFloat(R.styleable.WheelPicker_selectedTextScale, 1.3f)
        typedArray.recycle()
    }

    /**
     * Before layout the height is 0, so the row height falls back to twice the text size. For
     * example, a height of 300 with 3 items gives 100-pixel rows.
     */
    private val rowHeight: Float
        get() = if (height > 0) height.toFloat() / itemCount else paint.textSize * 2

    /** The selected value, as text. */
    val currentItem: String
        get() = (minValue + selectedIndex).toString()

    /** Selects the value if the wheel has it. */
    fun scrollToValue(value: String) {
        val number = value.trim().toIntOrNull() ?: return
        if (number < minValue || number > maxValue) return
        // The index is stored relative to minValue, so "1985" with a minimum of 1900 becomes 85.
        selectedIndex = number - minValue
        dragOffset = 0f
        invalidate()
    }

    @android.annotation.SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: android.view.MotionEvent): Boolean {
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                // This stops a scrolling parent from taking over the vertical drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            android.view.MotionEvent.ACTION_MOVE -> {
                dragOffset += event.y - lastY
                lastY = event.y
                // toInt truncates toward zero. With 100-pixel rows, an offset of 250 gives 2 steps
                // and leaves 50; dragging down selects smaller values.
                val steps = (dragOffset / rowHeight).toInt()
                if (steps != 0) {
                    selectedIndex = (selectedIndex - steps).clamp(0, maxValue - minValue)
                    dragOffset -= steps * rowHeight
                }
                invalidate()
            }
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                // A leftover of more than half a row moves one more row in the drag direction. For
                // example, -60 with 100-pixel rows raises the index by 1.
                if (kotlin.math.abs(dragOffset) > rowHeight / 2) {
                    selectedIndex = (selectedIndex - kotlin.math.sign(dragOffset).toInt()).clamp(0, maxValue - minValue)
                }
                dragOffset = 0f
                invalidate()
            }
        }
        // Returning true keeps the move, up and cancel events coming to this view.
        return true
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        val middle = height / 2f + dragOffset
        // One extra row is drawn past each side so that rows sliding in during a drag are visible.
        // With 3 items, half is 2 and i runs from -2 to 2.
        val half = itemCount / 2 + 1
        for (i in -half..half) {
            val index = selectedIndex + i
            if (index < 0 || index > maxValue - minValue) continue
            val y = middle + i * rowHeight
            val scale = if (i == 0) selectedScale else 1f
            paint.alpha = if (i == 0) 255 else 120
            // Saving and restoring limits the scale to this one row.
            canvas.save()
            canvas.scale(scale, scale, width / 2f, y)
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyphs
            // vertically on y.
            canvas.drawText((minValue + index).toString(), width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
            canvas.restore()
        }
    }
}
