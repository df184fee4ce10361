/*
 * Room calls these two functions to turn a Date into its Long column value and back.
 */
package com.alreto.aimprosoftchat.database.room.converters

import androidx.room.TypeConverter

import java.util.Date

/**
 * Dates are stored as epoch milliseconds.
 */
class DateConverter {

    @TypeConverter
    fun fromTimestamp(value: Long): Date = Date(value)

    @TypeConverter
    fun dateToTimestamp(date: Date): Long = date.time
}
