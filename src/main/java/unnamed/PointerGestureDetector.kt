/*
 * Runs one press gesture inside a PointerInputScope. awaitTimeoutScope reads a down change and
 * calls beforeGesture, then detectTransformLoop, then afterGesture, all inside t68.d.
 * detectTransformLoop waits, under a view-configuration timeout, for awaitLongPressRelease. On
 * timeout it reports the down position to onGestureEnd and drains events in awaitLongPressLoop.
 * Otherwise it feeds rek zoom and pan values to onGesture and onPressSlopReached, or handles a
 * second press whose pan drives zoom. The helpers share nothing but the AwaitPointerEventScope
 * they read from.
 */
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
@file:JvmName("PointerGestureDetector")

package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Reads one Main-pass event and returns null if any change satisfies p(); callers end their loops
 * on that null.
 */
private suspend fun awaitPressedEvent(currentEvent: AwaitPointerEventScope): PointerEvent? {
    val event = currentEvent.n1(PointerEventPass.Main)
    return if (event.c().any { change -> change.p() }) null else event
}

/**
 * Inside u0, keeps reading changes with bdj.f until one's o() reaches the given change's o() plus
 * the configuration's b(), and returns it; otherwise the result is whatever u0 yields.
 */
private suspend fun awaitLongPressTimeout(
    target: AwaitPointerEventScope,
    event: PointerInputChange
): PointerInputChange? = target.u0(target.getViewConfiguration().a()) {
    val minUptime = event.o() + getViewConfiguration().b()
    var currentEvent: PointerInputChange

    do {
        currentEvent = bdj.f(this)
    } while (currentEvent.o() < minUptime)

    currentEvent
}

private suspend fun awaitLongPressRelease(
    target: AwaitPointerEventScope
): PointerEvent? {
    // Built once before the loop, so its a() check sees every event of this wait.
    var tapSlopExceeded = pck(target.getViewConfiguration().g())
    var currentEvent = target.n1(PointerEventPass.Main)

    while (true) {
        if (currentEvent.c().any { change -> change.p() }) return null
        // All pointers released, or the slop was exceeded while still pressed
        if (currentEvent.c().none { change -> change.i() }) return currentEvent
        if (tapSlopExceeded.a(currentEvent)) return currentEvent

        // A Final-pass read is also checked for p() before the next Main read, so a p() change on
        // either pass ends the wait with null.
        val finalEvent = target.n1(PointerEventPass.Final)
        if (finalEvent.c().any { change -> change.p() }) return null
        currentEvent = target.n1(PointerEventPass.Main)
    }
}

private suspend fun awaitLongPressLoop(
    target: AwaitPointerEventScope
) {
    var currentEvent = awaitPressedEvent(target)

    while (currentEvent != null) {
        // Every change gets a() before the check; the loop stops on a null event or when no change
        // satisfies i().
        currentEvent.c().forEach { change -> change.a() }
        if (!hasUnconsumedPress(currentEvent)) {
            return
        }

        currentEvent = awaitPressedEvent(target)
    }
}

private fun consumeChanges(event: PointerEvent) {
    event.c().forEach { p ->
        if (pld.j(p)) {
            p.a()
        }
    }
}

private suspend fun detectTransformLoop(
    currentEvent: AwaitPointerEventScope,
    hasPressSlop: () -> Boolean,
    hasMoveSlop: () -> Boolean,
    onGesture: bd8,
    onPressSlopReached: fd8,
    onGestureStart: nc8?,
    onGestureMove: nc8?,
    onGestureEnd: nc8?
) {
    // Taken before any waiting, so the timeout branch reports where the gesture began.
    val downPosition = currentEvent.X0().c()[0].h()
    val firstEvent = try {
        currentEvent.j1(currentEvent.getViewConfiguration().c()) { awaitLongPressRelease(this) }
    } catch (e: PointerEventTimeoutCancellationException) {
        // The pointer stayed down past the timeout
        onGestureEnd?.invoke(jmc.d(downPosition))
        awaitLongPressLoop(currentEvent)
        return
    }
    // A null from the release wait ends the gesture without any callback.
    var event: PointerEvent = firstEvent ?: return
    var transformed = false

    while (true) {
        if (hasUnconsumedPress(event)) {
            val zoom = rek.f(event)
            val pan = rek.d(event)
            // onGesture is asked only when zoom differs from 1 or pan differs from jmc.b.c(); the
            // slop callback and consumption follow only when it returns true.
            if (zoom != 1.0f || !jmc.j(pan, jmc.b.c())) {
                val centroid = rek.b(event, true)
                val uptime = event.c()[0].o()
                if (onGesture.invoke(jmc.d(pan), zoom) as Boolean) {
                    onPressSlopReached.invoke(jmc.d(centroid), jmc.d(pan), zoom, uptime)
                    consumeChanges(event)
                }
            }
            // Keeps reading while press slop is absent or hasSingleActiveChange is false; the
            // transformed flag then makes the loop return once no change satisfies i().
            if (!hasPressSlop() || !hasSingleActiveChange(event)) {
                transformed = true
                event = awaitPressedEvent(currentEvent) ?: return
                continue
            }
            transformed = true
        }
        if (transformed) {
            return
        }

        val up = event.c()[0]
        // With no onGestureMove and no move slop, the first release goes straight to
        // onGestureStart.
        if (onGestureMove == null && !hasMoveSlop()) {
            onGestureStart?.invoke(jmc.d(up.h()))
            return
        }

        val secondDown = awaitLongPressTimeout(currentEvent, up)
        if (secondDown == null) {
            onGestureStart?.invoke(jmc.d(up.h()))
            return
        }
        secondDown.a()

        val secondEvent = awaitLongPressRelease(currentEvent) ?: return
        if (!hasUnconsumedPress(secondEvent)) {
            // onGestureMove runs only if the o() gap is below c(); for example, with c() at 300, a
            // gap of 120 calls it and a gap of 350 does not.
            if (secondEvent.c()[0].o() - secondDown.o() < currentEvent.getViewConfiguration().c() && onGestureMove != null) {
                onGestureMove.invoke(jmc.d(secondEvent.c()[0].h()))
            }
            return
        }
        if (!hasMoveSlop()) {
            return
        }

        var zoomEvent: PointerEvent? = secondEvent
        while (zoomEvent != null) {
            if (!hasUnconsumedPress(zoomEvent)) {
                return
            }
            val pan = rek.d(zoomEvent)
            // Vertical movement of the pan drives the zoom factor
            val zoom = Float.fromBits((pan and 0xffffffffL).toInt()) * 0.004f + 1.0f
            if (zoom != 1.0f) {
                val centroid = rek.b(zoomEvent, true)
                val uptime = zoomEvent.c()[0].o()
                if (onGesture.invoke(jmc.d(jmc.b.c()), zoom) as Boolean) {
                    onPressSlopReached.invoke(jmc.d(centroid), jmc.d(jmc.b.c()), zoom, uptime)
                    consumeChanges(zoomEvent)
                }
            }
            // Continues until awaitPressedEvent returns null or no change satisfies i().
            zoomEvent = awaitPressedEvent(currentEvent)
        }
        return
    }
}

suspend fun awaitTimeoutScope(
    target: PointerInputScope,
    hasPressSlop: () -> Boolean,
    hasMoveSlop: () -> Boolean,
    onGesture: bd8,
    onPressSlopReached: fd8,
    beforeGesture: () -> Unit,
    afterGesture: () -> Unit,
    onGestureStart: nc8?,
    onGestureMove: nc8?,
    onGestureEnd: nc8?
) {
    t68.d(target) {
        val down = bdj.f(this, false)
        // The down change gets a() only when a callback is given or move slop holds.
        if (onGestureStart != null || onGestureMove != null || onGestureEnd != null ||
            hasMoveSlop()
        ) {
            down.a()
        }

        beforeGesture()
        detectTransformLoop(
            this,
            hasPressSlop,
            hasMoveSlop,
            onGesture,
            onPressSlopReached,
            onGestureStart,
            onGestureMove,
            onGestureEnd
        )
        afterGesture()
    }
}

private fun hasSingleActiveChange(event: PointerEvent): Boolean {
    val activeChangeCount = event.c().count { change -> change.l() }
    // True only when more than one change has l() and exactly one has i(); two l() and one i()
    // gives true, one l() gives false.
    if (activeChangeCount <= 1 || event.c().count { change -> change.i() } != 1) {
        return false
    }
    return true
}

private fun hasUnconsumedPress(event: PointerEvent): Boolean =
    event.c().any { change -> change.i() }
