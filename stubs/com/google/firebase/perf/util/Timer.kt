// Stand-in for Firebase Performance's com.google.firebase.perf.util.Timer: wall-clock microseconds
// and the elapsed-time microseconds taken together.
package com.google.firebase.perf.util

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import java.util.concurrent.TimeUnit

class Timer(val wallClockMicros: Long, val elapsedRealtimeMicros: Long) : Parcelable {
    constructor() : this(
        TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
        TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos())
    )

    fun getMicros(): Long = wallClockMicros
    fun getDurationMicros(end: Timer): Long = end.elapsedRealtimeMicros - elapsedRealtimeMicros

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(wallClockMicros); dest.writeLong(elapsedRealtimeMicros)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timer> = object : Parcelable.Creator<Timer> {
            override fun createFromParcel(source: Parcel): Timer = Timer(source.readLong(), source.readLong())
            override fun newArray(size: Int): Array<Timer?> = arrayOfNulls(size)
        }
    }
}
