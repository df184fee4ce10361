/*
 * Draws a square room avatar: a rounded rectangle in a color chosen from a digit, with a one- or
 * two-letter label from the room name centred in white bold text. avatarImage must set the shared
 * texSize before it calls textPainter, because textPainter reads that value to size its paint. The
 * label is measured first, and its bounds are then shifted to the middle of the square before
 * drawing. The bitmap is returned wrapped as a BitmapDrawable for the context's resources.
 */
package com.alreto.aimprosoftchat.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.alreto.aimprosoftchat.R
import java.util.Locale
import java.util.regex.Pattern

class RoomIconGenerator {

    companion object {

        /**
         * This is the unscaled text size, written by avatarImage on each call and read by
         * textPainter.
         */
        var texSize: Float = 0F
        /**
         * Captures the first word character and the first word character after the earliest '_' or
         * '-'; for example, "team_chat" gives "t" and "c".
         */
        private val PATTERN = Pattern.compile("^(\\w{1})\\w*?[_-](\\w{1})");


        /**
         * The icon size divided by 4.625 gives the text size; for example, size 74 gives 16.
         */
        private const val TEXT_SIZE_DIVIDER = 37 / 8.0

        fun avatarImage(context: Context, size: Int, name: String, lastIdRoomDigit: Int): BitmapDrawable {

            texSize = calTextSize(size)
            val label = getLabel(name)
            val textPainter = textPainter(context)
            val painter = painter()
            val targetRect = RectF(0F, 0F, size.toFloat(), size.toFloat())
            val colorResId = pickColor(lastIdRoomDigit)
            painter.color = ContextCompat.getColor(context, colorResId)


            // Create bitmap
            val bit = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val c = Canvas(bit)

            // Draw background rounded rectangle.
            c.drawRoundRect(targetRect, 4F, 4F, painter)

            // Create label in the middle
            val requiredTextBounds = RectF(targetRect)

            // measure text width
            if (label.length == 1) {
                // For now, right holds the label's width and bottom below holds its height. Both
                // are measured with the text paint and turned into centred bounds next.
                requiredTextBounds.right = textPainter.measureText(label, 0, 1)
            } else {
                requiredTextBounds.right = textPainter.measureText(label, 0, 2)
            }
            // measure text height
            requiredTextBounds.bottom = textPainter.descent() - textPainter.ascent()

            // Calculate the baseline to place the text vertically in the middle
            // requiredTextBounds.left and requiredTextBounds.top is the top left of the required text
            // bounds, move these so the text is centred in the view.
            requiredTextBounds.left += (targetRect.width() - requiredTextBounds.right) / 2.0f
            // Left and top start at 0, so adding half the leftover space centres the text; for
            // example, a 74-pixel icon with a 30-pixel-wide label gives left 22.
            requiredTextBounds.top += (targetRect.height() - requiredTextBounds.bottom) / 2.0f

            // drawText places text by its baseline. Ascent is negative, so subtracting it moves
            // the baseline down from the top of the centred box.
            c.drawText(
                label, requiredTextBounds.left, requiredTextBounds.top
                        - textPainter.ascent(), textPainter
            )

            return BitmapDrawable(context.resources, bit)
        }

        private fun getLabel(name: String): String {
            val matcher = PATTERN.matcher(name)

            return when {
                name.length == 1 -> {
                    name.toUpperCase(Locale.getDefault())
                }
                // With a '_' or '-', the first letter is uppercased and the letter after the
                // separator is lowercased, so "team_chat" gives "Tc". Otherwise the first two
                // characters are used, with only the first capitalized and the second kept as is.
                matcher.find() -> "${matcher.group(1)?.toUpperCase(Locale.getDefault())}${matcher.group(2)?.toLowerCase(Locale.getDefault())}"
                else -> name.take(2).capitalize(Locale.ROOT)
            }
        }

        private fun textPainter(context: Context): TextPaint {
            val textPainter = TextPaint()
            textPainter.isAntiAlias = true
            // Multiplying by scaledDensity makes the label follow both screen density and the
            // user's font scale.
            textPainter.textSize = texSize * context.resources.displayMetrics.scaledDensity
            textPainter.color = Color.WHITE
            textPainter.isFakeBoldText = true
            return textPainter
        }

        private fun painter() = Paint()

        private fun calTextSize(size: Int): Float {
            return (size / TEXT_SIZE_DIVIDER).toFloat()
        }

        @ColorRes
        private fun pickColor(lastRoomIdDigit: Int): Int {
            // Digits 0 to 9 each get their own color; any other value, including a negative one,
            // falls back to the eleventh color.
            return when (lastRoomIdDigit) {
                0 -> R.color.roomIconBgColorId_1
                1 -> R.color.roomIconBgColorId_2
                2 -> R.color.roomIconBgColorId_3
                3 -> R.color.roomIconBgColorId_4
                4 -> R.color.roomIconBgColorId_5
                5 -> R.color.roomIconBgColorId_6
                6 -> R.color.roomIconBgColorId_7
                7 -> R.color.roomIconBgColorId_8
                8 -> R.color.roomIconBgColorId_9
                9 -> R.color.roomIconBgColorId_10
                else -> R.color.roomIconBgColorId_11
            }
        }
    }
}
