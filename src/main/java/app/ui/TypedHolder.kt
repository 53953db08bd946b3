/*
 * Serves many unrelated roles through one object: kind names the role, target holds the object
 * that role works on, and flag is a boolean whose meaning depends on the role. Each method casts
 * target to the type its role needs, so calling a method meant for another role throws
 * ClassCastException. The roles include closing and opening a toolbar menu, joining indices with
 * commas into a StringBuilder, collecting keys into a SparseBooleanArray until built, padding a
 * bottom sheet from window insets, finding text direction from the first strong character, writing
 * numbers and quoted, escaped text into a char buffer, and running or queueing tasks on a
 * main-thread Handler. Which constructor is used decides the starting target and flag, and with
 * them which methods make sense.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup

import app.actionbar.ToolbarActions
import app.bidi.DirectionAlgorithm
import app.checks.Preconditions
import app.dispatch.MainThreadCallback
import app.dispatch.PendingTask
import app.escape.EscapeTables
import app.menu.MenuCallback
import app.menu.MenuModel
import app.viewcompat.InsetsCompat
import app.viewutil.InitialPadding
import app.viewutil.InsetsListener
import app.viewutil.ViewHelper
import app.visit.IndexCallback
import app.visit.IndexedNode
import app.writer.BitmapTranscoder

import com.google.android.material.bottomsheet.BottomSheetBehavior

open class TypedHolder(var kind: Int, var target: Any?) : InsetsListener, MenuCallback, IndexCallback {
    /**
     * Starts false; the secondary constructors that take a flag or set it to true overwrite it
     * after the primary constructor has run.
     */
    var flag = false
    // Role this holder plays; it decides what target holds and which methods apply.

    constructor(kind: Int): this(kind,
        if (kind == 4) {
            // Kind 4 starts with no target; the trackers fill it in later through screenData.
            null
        } else if (kind == 5) {
            // Kind 5 gets a Handler on the main looper, which post uses to queue tasks as messages
            // with what set to 1.
            Handler(Looper.getMainLooper(), MainThreadCallback(0))
        } else {
            // Every other kind gets a SparseBooleanArray, which add and build fill and hand out.
            SparseBooleanArray()
        })

    // The trackers' state (kind 4): target is the current screen, flag whether tracking is on.
    // origin, screenData and value are the trackers' names for target, enabled theirs for flag.
    constructor(): this(4)

    var screenData: Any?
        get() = target
        set(screen) { target = screen }
    val origin: Any? get() = target
    val value: Any? get() = target
    var enabled: Boolean
        get() = flag
        set(on) { flag = on }
    val active: Boolean get() = flag

    constructor(flag: Boolean, kind: Int, target: Any?): this(kind, target) {
        this.flag = flag
    }

    /**
     * flag true means the next onIndex call is the first one, so it writes no separator.
     */
    constructor(sb: StringBuilder): this(8, sb) {
        this.flag = true
    }

    /**
     * flag here is the answer isRightToLeft gives when there is no algorithm or no strong
     * character.
     */
    constructor(sequence: DirectionAlgorithm?, flag: Boolean): this(1, sequence) {
        this.flag = flag
    }

    constructor(writer: BitmapTranscoder): this(2, writer) {
        this.flag = true
    }

    constructor(descriptors: List<*>, type: Boolean): this(10, descriptors) {
        this.flag = type
    }

    override fun onCloseMenu(key: MenuModel, value: Boolean) {
        // flag is true while a close is in progress, so a call that arrives again during it does
        // nothing; it is cleared once the panel-closed callback returns.
        if (flag) {
        } else {
            flag = true
            val callback = target as ToolbarActions
            val listener = callback.toolbarWrapper.toolbar.menuView

            if (listener != null) {
                val mDecorContent = listener.t

                if (mDecorContent != null) {
                    // The overflow is hidden first; its popup is dismissed only if it still
                    // reports that it is showing.
                    mDecorContent.hideOverflow()

                    val actionMenuPresenter = mDecorContent.overflowPopup

                    if (actionMenuPresenter != null && actionMenuPresenter.isShowing()) {
                        actionMenuPresenter.popup.dismiss()
                    }
                }
            }

            callback.windowCallback.onPanelClosed(108, key)
            flag = false
        }
    }

    override fun onIndex(key: IndexedNode, relation: Int) {
        val writer = flag
        // Example: on a fresh holder built from a StringBuilder, relations 3, 5 and 7 append "3,
        // 5, 7".
        val target = target as StringBuilder

        // The first index is written without a separator.
        if (writer) {
            flag = false
        } else {
            target.append(", ")
        }

        target.append(relation)
    }

    fun add(value: Int) {
        // checkState fails once build has set flag, so no keys can be added after the flags are
        // built.
        Preconditions.checkState(!flag)
        (target as SparseBooleanArray).append(value, true)
    }

    fun build(): Flags {
        Preconditions.checkState(!flag)
        flag = true
        // Flags receives the same array this holder filled; a second build fails the check above.
        return Flags(target as SparseBooleanArray)
    }

    fun flagValue(): Boolean {
        return flag
    }

    override fun onOpenMenu(key: MenuModel): Boolean {
        (target as ToolbarActions).windowCallback.onMenuOpened(108, key)
        return true
    }

    override fun onApplyInsets(v: View, insets: InsetsCompat, initialPadding: InitialPadding): InsetsCompat {
        val initialInsets = insets.impl
        // The top of the first inset set becomes the top margin and is stored in w; the bottom of
        // the second is applied only when flag is set.
        val systemInsets = initialInsets.getInsets(7)
        val imeInsets = initialInsets.getInsets(32)
        val tappableElementInsetBottom: Int = systemInsets.top
        val bottomSheetBehavior = target as BottomSheetBehavior<*>

        bottomSheetBehavior.w = tappableElementInsetBottom

        val layoutDirection = ViewHelper.isLayoutRtl(v)
        var bottomPadding = v.paddingBottom
        var startPadding = v.paddingLeft
        var endPadding = v.paddingRight

        if (bottomSheetBehavior.o) {
            // The bottom padding becomes the window's bottom inset plus the initial bottom
            // padding, and the inset is also stored in v.
            bottomPadding = insets.systemWindowInsetBottom().also { bottomSheetBehavior.v = it } + initialPadding.bottom
        }
        if (bottomSheetBehavior.p) {
            // In right-to-left layouts the left padding starts from the initial end padding,
            // otherwise from the start padding. Example: left to right, initial start 16 and left
            // inset 24 give a left padding of 40.
            startPadding = (if (layoutDirection) initialPadding.end else initialPadding.start) + systemInsets.left
        }
        if (bottomSheetBehavior.q) {
            endPadding = (if (layoutDirection) initialPadding.start else initialPadding.end) + systemInsets.right
        }

        val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
        var paddingChanged = false

        // Margins are reassigned only when they differ, so layoutParams is set again only if a
        // margin actually changed.
        if (bottomSheetBehavior.s && mlp.leftMargin != systemInsets.left) {
            mlp.leftMargin = systemInsets.left
            paddingChanged = true
        }
        if (bottomSheetBehavior.t && mlp.rightMargin != systemInsets.right) {
            mlp.rightMargin = systemInsets.right
            paddingChanged = true
        }
        if (bottomSheetBehavior.u && mlp.topMargin != tappableElementInsetBottom) {
            mlp.topMargin = tappableElementInsetBottom
            paddingChanged = true
        }
        if (paddingChanged) {
            v.layoutParams = mlp
        }

        v.setPadding(startPadding, v.paddingTop, endPadding, bottomPadding)

        if (flag) {
            bottomSheetBehavior.m = imeInsets.bottom
        }
        // Q runs whenever the bottom inset or the second inset's bottom may have changed what the
        // behavior stored.
        if (bottomSheetBehavior.o || flag) {
            bottomSheetBehavior.Q()
        }

        return insets
    }

    fun raiseFlag() {
        flag = true
    }

    fun isRightToLeft(offset: Int, sequence: CharSequence?): Boolean {
        // offset counts leading characters to scan, so it must lie between 0 and the sequence
        // length.
        if (sequence == null || offset < 0 || sequence.length - offset < 0) {
            throw IllegalArgumentException()
        }

        val callback = target as DirectionAlgorithm?

        if (callback == null) {
            // With no algorithm, no scanning is done and the default held in flag is returned.
            return flagValue()
        }

        // 0: right-to-left found, 1: left-to-right found, 2: no strong direction yet.
        var result = 2

        for (i in 0 until offset) {
            if (result != 2) {
                break
            }

            // Uses the standard Character directionality codes: 0 is left to right, 1 and 2 are
            // right to left; 14 and 15 are left-to-right embedding and override, 16 and 17
            // right-to-left embedding and override.
            val directionality: Byte = Character.getDirectionality(sequence[i])

            result = if (directionality.toInt() == 0) {
                1
            } else if (directionality.toInt() == 1 || directionality.toInt() == 2) {
                0
            } else {
                when (directionality.toInt()) {
                    14, 15 ->
                        1
                    16, 17 ->
                        0
                    else ->
                        2
                }
            }
        }

        // Example: "abc" with offset 3 stops at 'a' and gives false; "123" has no strong character
        // and gives the default in flag.
        return when (result) {
            0 -> {
                true
            }
            1 -> {
                false
            }
            else -> {
                flagValue()
            }
        }
    }

    fun lowerFlag() {
        flag = false
    }

    fun resetFlag() {
        flag = false
    }

    fun printByte(b: Byte) {
        (target as BitmapTranscoder).write(b.toLong().toString())
    }

    fun printChar(c: Char) {
        (target as BitmapTranscoder).let { bitmapTranscoder ->
            val position = bitmapTranscoder.length

            // Space for one character is reserved at the current end before the character is
            // stored and the length is grown.
            bitmapTranscoder.ensureCapacity(position, 1)
            val source = bitmapTranscoder.chars as CharArray
            bitmapTranscoder.length += 1
            source[position] = c
        }
    }

    fun printInt(i: Int) {
        (target as BitmapTranscoder).write(i.toLong().toString())
    }

    fun printLong(l: Long) {
        (target as BitmapTranscoder).write(l.toString())
    }

    fun printText(s: String) {
        (target as BitmapTranscoder).write(s)
    }

    fun printShort(sh: Short) {
        (target as BitmapTranscoder).write(sh.toLong().toString())
    }

    fun printQuoted(v: String) {
        (target as BitmapTranscoder).let { md ->
            md.ensureCapacity(md.length, v.length + 2)
            val source = md.chars as CharArray
            val currentSourceOffset = md.length
            val initialVl = currentSourceOffset + 1
            source[currentSourceOffset] = '"'
            val vl = v.length
            v.toCharArray(source, initialVl, 0, vl)
            var sourceOffset = initialVl
            val sourceLimit = sourceOffset + vl

            // The text was copied as is; look for the first character that needs escaping.
            while (sourceOffset < sourceLimit) {
                val currentChar = source[sourceOffset]
                val markers = EscapeTables.escapeMarkers

                // Characters beyond the end of the table, or whose marker is 0, are copied as they
                // are.
                if (currentChar.code >= markers.size || markers[currentChar.code].toInt() == 0) {
                    sourceOffset++

                    continue
                }

                // Rewrite the rest of the text from here, escaping where needed.
                for (i in sourceOffset - initialVl until v.length) {
                    // chars is read again after each capacity request rather than reusing source,
                    // so the writes go to whatever array chars holds after the request.
                    md.ensureCapacity(sourceOffset, 2)
                    val one = v[i]
                    val currentValueIndex = one.code
                    val table = EscapeTables.escapeMarkers

                    if (currentValueIndex < table.size && table[currentValueIndex].toInt() != 0) {
                        val marker = table[currentValueIndex]
                        // Marker 1 means the replacement is taken whole from escapeStrings; any
                        // other nonzero marker is written as a backslash followed by the marker
                        // itself as a character.
                        if (marker.toInt() == 1) {
                            val src = EscapeTables.escapeStrings[currentValueIndex]!!
                            md.ensureCapacity(sourceOffset, src.length)
                            src.toCharArray(md.chars as CharArray, sourceOffset, 0, src.length)
                            sourceOffset += src.length
                            md.length = sourceOffset
                        } else {
                            val outArray = md.chars as CharArray
                            outArray[sourceOffset] = '\\'
                            outArray[sourceOffset + 1] = marker.toInt().toChar()
                            sourceOffset += 2
                            md.length = sourceOffset
                        }
                    } else {
                        (md.chars as CharArray)[sourceOffset++] = one
                    }
                }
                md.ensureCapacity(sourceOffset, 1)

                val inArray = md.chars as CharArray
                inArray[sourceOffset] = '"'
                md.length = sourceOffset + 1
                return
            }
            // Reached only when no character needed escaping. Example: "ab" written at length 0
            // gives the characters "ab" in quotes and a length of 4.
            source[sourceLimit] = '"'
            md.length = sourceLimit + 1
        }
    }

    @Synchronized
    fun post(msg: PendingTask?, dirty: Boolean) {
        // A task is queued instead of run when another is already running, which covers tasks
        // posted from inside execute, or when the caller asks for it with dirty.
        if (flag || dirty) {
            (target as Handler).obtainMessage(1, msg).sendToTarget()
        } else {
            // flag marks the inline run, so posts made during execute go to the Handler rather
            // than nesting; msg must be non-null here.
            flag = true

            msg!!.execute()

            flag = false
        }
    }

    fun endBlock() {}

    override fun toString(): String {
        return if (kind == 3) {
            // For kind 3, flag set prints "FALL_THROUGH", otherwise the target's text, which is
            // "null" for a missing target; other kinds use the default toString.
            if (flag) "FALL_THROUGH" else target.toString()
        } else super.toString()
    }

    fun writeSpace() {}

    /** The trackers' state (kind 4): whether the tracker logs in debug mode; off unless a run turns it on. */
    var debugMode: Boolean = false
}
