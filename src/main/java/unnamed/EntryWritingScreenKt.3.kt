package unnamed

import com.prirelia.core.domain.models.dto.BackgroundDM
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.MoodDM

/**
 * Each reader casts directly, so a value of another type throws a ClassCastException instead of
 * returning a default.
 */
fun readFlag(state: oyg): Boolean = state.value as Boolean

fun readListState(cell: i2c): List<*> = cell.value as List<*>

fun runCallback(function: () -> Any?): gpk {
    function()
    return gpk.a
}

fun refreshEditorState(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

fun hideEditorKeyboard(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

fun startSaving(
    cell: i2c,
    editor: EntryWritingViewModel,
    scope: fv3,
    controller: fu9,
    callback: nc8
): gpk {
    // The flag is written before dismissOverlay and the launch, so readers see it as true while
    // the task is running.
    cell.value = true
    editor.dismissOverlay()
    s91.d(scope, null, null, `EntryWritingScreenKt$u`(editor, controller, callback, null), 3, null)
    return gpk.a
}

fun beginEntryLoad(
    editor: EntryWritingViewModel,
    scope: fv3,
    source: kf5,
    host: jad,
    pager: pcd,
    cell1: i2c,
    cell2: i2c,
    cell3: i2c
): gpk {
    // startLoading runs on the caller's thread before the launch, so the loading state is in place
    // before the task body runs.
    editor.startLoading()
    s91.d(scope, null, null, `EntryWritingScreenKt$e`(editor, source, host, pager, cell1, cell2, cell3, null), 3, null)
    return gpk.a
}

fun readPtgState(state: oyg): ptg = state.value as ptg

fun readEditableFlag(cell: i2c): Boolean = cell.value as Boolean

fun EntryWritingHeader(
    title: String?,
    editor: EntryWritingViewModel,
    style: eg2,
    composer: ze3,
    changed: Int
): gpk {
    if (composer.o((changed and 0x11) != 16, changed and 1)) {
        if (qf3.j()) {
            qf3.m(1445896275, changed, -1, "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous>.<anonymous> (EntryWritingScreen.kt:1858)")
        }

        val columnModifier = d0d.n(
            qhg.h(fsb.a_4, 0.0f, 1, null),
            rl5.g(24.0f),
            rl5.g(16.0f)
        )
        val measurePolicy = bg2.a(p50.a.r(rl5.g(8.0f)), dd.a_4.k(), composer, 6)
        val compositeKeyHash = tc3.b(composer, 0).hashCode()
        val localMap = composer.r()
        val materializedModifier = ye3.e(composer, columnModifier)

        val nodeFactory = oe3.s2
        val constructor = nodeFactory.b()

        if (composer.j() == null) {
            tc3.d()
        }
        composer.J()

        if (composer.f()) {
            composer.M(constructor)
        } else {
            composer.s()
        }

        val updater = xqk.b(composer)
        xqk.e(updater, measurePolicy, nodeFactory.d())
        xqk.e(updater, localMap, nodeFactory.f())
        xqk.c(updater, compositeKeyHash, nodeFactory.c())
        xqk.d(updater, nodeFactory.a())
        xqk.e(updater, materializedModifier, nodeFactory.e())

        val columnScope = fg2.a
        val strings = are.d.a
        val heading = zwi.i(yoh.y2(strings), composer, 0)

        val theme = zfb.a
        val themeKey = zfb.b
        noj.h(
            heading,
            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            theme.e(composer, themeKey).A(),
            composer,
            0,
            0,
            131070
        )
        noj.h(
            zwi.i(yoh.x2(strings), composer, 0),
            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            theme.e(composer, themeKey).c(),
            composer,
            0,
            0,
            131070
        )

        // With a null title, only the done button is emitted. The title and text buttons both need
        // a non-null title to save.
        if (title != null) {
            composer.W(1115062870)
            val titleModifier = qhg.h(fsb.a_4, 0.0f, 1, null)
            // The click lambda is rebuilt only when editor or title changed, or when nothing is
            // stored yet. Otherwise the stored lambda is reused, so the button receives the same
            // instance.
            val titleChanged = composer.G(editor) or composer.V(title)
            var titleAction = composer.E()
            if (titleChanged || titleAction == ze3.a_4.a()) {
                titleAction = { saveTitleAndClose(editor, title) }

                composer.t(titleAction)
            }
            // The value read back from the composer is the lambda stored by composer.t, so the
            // cast holds.
            val titleClick = titleAction as () -> gpk

            val singletons = kw2.a_4
            za1.m(titleClick, titleModifier, false, null, null, null, null, null, null, singletons.n(), composer, 805306416, 508)
            val textModifier = qhg.h(fsb.a_4, 0.0f, 1, null)
            val textChanged = composer.G(editor) or composer.V(title)
            var textAction = composer.E()
            if (textChanged || textAction == ze3.a_4.a()) {
                textAction = { saveEntryTextAndClose(editor, title) }
                composer.t(textAction)
            }
            za1.m(textAction as () -> gpk, textModifier, false, null, null, null, null, null, null, singletons.w(), composer, 805306416, 508)
            composer.Q()
        } else {
            composer.W(1116265081)
            composer.Q()
        }

        val doneModifier = qhg.h(fsb.a_4, 0.0f, 1, null)
        // The done action depends only on editor, so a change of title alone does not replace it.
        val doneChanged = composer.G(editor)
        var doneAction = composer.E()
        if (doneChanged || doneAction == ze3.a_4.a()) {
            doneAction = { onDoneClicked(editor) }
            composer.t(doneAction)
        }
        za1.m(doneAction as () -> gpk, doneModifier, false, null, null, null, null, null, null, kw2.a_4.z(), composer, 805306416, 508)
        composer.w()
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
    return gpk.a
}

fun readPtgSnapshot(state: oyg): ptg = readPtgState(state)

fun readColorValue(state: oyg): Long = (state.value as cd2).x()

fun EntryWritingIconButton(state: oyg, contentScope: k4f, composer: ze3, changed: Int): gpk {
    var changed = changed
    // The low bits of changed are filled in only when the caller left them zero: 4 if
    // composer.V(contentScope) reports a change, 2 otherwise.
    if ((changed and 6) == 0) {
        changed = changed or if (composer.V(contentScope)) 4 else 2
    }
    if (composer.o((changed and 0x13) != 18, changed and 1)) {
        if (qf3.j()) {
            qf3.m(-557049005, changed, -1, "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EntryWritingScreen.kt:1002)")
        }
        qb9.e(
            wf9.p(mw5.P1(are.a.a), composer, 0),
            null,
            qhg.r(fsb.a_4, rl5.g(24.0f)),
            0L,
            composer,
            x2d.g or 0x1b0,
            8
        )
        bw.e(
            contentScope,
            isIconVisible(state),
            null,
            null,
            null,
            null,
            kw2.a_4.o(),
            composer,
            changed and 0xe or 0x180000,
            30
        )
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
    return gpk.a
}

fun readLl6State(state: oyg): ll6 = state.value as ll6

fun readDpValue(state: oyg): Float = (state.value as rl5).m()

fun EntryWritingTitle(state: oyg, composer: ze3, changed: Int): gpk {
    if (composer.o((changed and 3) != 2, changed and 1)) {
        if (qf3.j()) {
            qf3.m(1195017062, changed, -1, "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EntryWritingScreen.kt:1022)")
        }
        val painter = wf9.p(mw5.B1(are.a.a), composer, 0)
        val description = zwi.i(v4i.N1(are.d.a), composer, 0)
        // The !! throws a NullPointerException if unwrapColorScheme returns null, so a color
        // scheme must be available before this icon is drawn.
        val colors = unwrapColorScheme(state)!!
        qb9.e(
            painter,
            description,
            null,
            ce2.b(zq9.d(colors.e())),
            composer,
            x2d.g,
            4
        )
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
    return gpk.a
}

fun readBooleanState(cell: i2c): Boolean = cell.value as Boolean

/**
 * The state starts as false.
 */
fun createBooleanState(): i2c = oog.j(false, null, 2, null)

fun setBooleanState3(cell: i2c, value: Boolean) {
    cell.value = value
}

fun readBooleanState2(state: oyg): Boolean = readFlag(state)

fun cancelPendingJob(
    cell1: i2c,
    cell2: i2c,
    scope: fv3,
    callback: nc8,
    callback2: nc8,
    flag: Boolean
): gpk {
    // A pending job stored in cell1 is cancelled, then cell1 is cleared to null, so a repeated
    // call finds nothing to cancel and skips straight to setting cell2.
    val value = cell1.value as i2a?
    if (value != null) {
        i2a.a.b(value, null, 1, null)
    }
    cell1.value = null
    // cell2 is set before the task is launched, so it already reads true when the task starts.
    cell2.value = true
    s91.d(scope, null, null, `EntryWritingScreenKt$e0`(callback, callback2, flag, null), 3, null)
    return gpk.a
}

fun readAttachmentList(state: oyg): List<*> = state.value as List<*>

fun closeEditorScreen(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

/**
 * The state starts as an empty string.
 */
fun createStringState(): i2c = oog.j("", null, 2, null)

fun setDialogVisible(cell: i2c, value: Boolean) {
    setBooleanState3(cell, value)
}

fun setSheetVisible(cell: i2c, value: Boolean) {
    setFlagState(cell, value)
}

fun requestSeekTo(editor: EntryWritingViewModel, scrollState: bif, cell: i2c): gpk {
    // The scroll event carries the current value of cell, read at call time rather than when the
    // screen was composed.
    editor.onEvent(EntryWritingEvent.Scroll(scrollState, getTimestampValue(cell)))
    return gpk.a
}

fun replaceListState(cell: i2c, list: List<*>) {
    setListState(cell, list)
}

fun notifyPositionChanged(
    onPositionChanged: dd8,
    scrollState: bif,
    state: oyg,
    cell: i2c
): gpk {
    // The entry and its id must be present by the time this runs; if either is null, the !! below
    // throws a NullPointerException before onPositionChanged is called.
    val entry: EntryDM? = unwrapEntry(state)
    val entryId: Int? = entry?.id
    // Lower 32 bits of the packed value
    onPositionChanged.invoke(entryId!!, scrollState.p().toFloat(), (getTimestampValue(cell) and 0xffffffffL).toInt().toFloat())
    return gpk.a
}

fun updateFromResult(cell: i2c, coordinates: cs9): gpk {
    // cell holds the latest coordinates.h() value. requestSeekTo and notifyPositionChanged both
    // read from it.
    setTimestampValue(cell, coordinates.h())
    return gpk.a
}

fun launchAutoSave(
    scope: fv3,
    editor: EntryWritingViewModel,
    pager: pcd,
    handle: v9k,
    state: oyg
): gpk {
    s91.d(scope, null, null, `EntryWritingScreenKt$i`(editor, pager, handle, state, null), 3, null)
    return gpk.a
}

/**
 * The option is always selected and marked applied. applyOption runs only when the option was not
 * applied before and the editor has content or attachments; with neither, an apply request is
 * recorded instead.
 */
fun handleBackNavigation(editor: EntryWritingViewModel, option: Int): gpk {
    editor.selectOption(option)
    editor.dismissOverlay()
    // When the option was already applied, this branch sets the same flag again and applies
    // nothing.
    if (editor.isOptionApplied()) {
        editor.setOptionApplied(true)
    } else {
        editor.setOptionApplied(true)
        if (editor.hasContent()) {
            editor.applyOption()
        } else if (editor.hasAttachments()) {
            editor.applyOption()
        } else {
            editor.setApplyRequested(true)
        }
    }
    return gpk.a
}

fun setFlagState(cell: i2c, value: Boolean) {
    cell.value = value
}

fun EntryWritingActionButton(cell: i2c, composer: ze3, changed: Int): gpk {
    if (composer.o((changed and 3) != 2, changed and 1)) {
        if (qf3.j()) {
            qf3.m(-1379804799, changed, -1, "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous> (EntryWritingScreen.kt:1940)")
        }
        val cellChanged = composer.V(cell)
        var action = composer.E()
        // The action is rebuilt whenever cell changes, so the stored lambda always targets the
        // current cell.
        if (cellChanged || action == ze3.a_4.a()) {
            action = { resetLoadingFlagA(cell) }
            composer.t(action)
        }
        za1.m(action as () -> gpk, null, false, null, null, null, null, null, null, kw2.a_4.y(), composer, 805306368, 510)
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
    return gpk.a
}

fun EntryWritingSaveButton(cell: i2c, composer: ze3, changed: Int): gpk {
    if (composer.o((changed and 3) != 2, changed and 1)) {
        if (qf3.j()) {
            qf3.m(-1890816958, changed, -1, "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous> (EntryWritingScreen.kt:1960)")
        }
        var action = composer.E()
        // Unlike the action button, this lambda is created only when nothing is stored yet and is
        // reused afterward.
        if (action == ze3.a_4.a()) {
            action = { resetLoadingFlagB(cell) }
            composer.t(action)
        }
        za1.m(action as () -> gpk, null, false, null, null, null, null, null, null, kw2.a_4.x(), composer, 805306374, 510)
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
    return gpk.a
}

fun prepareAndRun(editor: EntryWritingViewModel, function: () -> Any?): gpk {
    // prepareAction runs before function, so function sees the prepared state.
    editor.prepareAction()
    function()
    return gpk.a
}

fun readMood(state: oyg): MoodDM = state.value as MoodDM

/**
 * The overlay is dismissed before the item is selected, matching the order used in
 * selectPositionAndDismiss.
 */
fun selectItemAndDismiss(editor: EntryWritingViewModel, item: ip9): gpk {
    editor.dismissOverlay()
    editor.selectItem(item)
    return gpk.a
}

fun launchCallbackTask(scope: fv3, callback: nc8, editor: EntryWritingViewModel, function: () -> Any?): gpk {
    s91.d(scope, null, null, `EntryWritingScreenKt$k`(callback, editor, function, null), 3, null)
    return gpk.a
}

fun currentColorValue(state: oyg): Long = (state.value as cd2).x()

fun dismissEditorOverlay(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

fun readToggleFlag(state: oyg): Boolean = state.value as Boolean

fun latestColorValue(state: oyg): Long = (state.value as cd2).x()

fun readSetState(state: oyg): Set<*> = state.value as Set<*>

fun launchControllerTask(
    scope: fv3,
    callback: nc8,
    editor: EntryWritingViewModel,
    controller: fu9,
    callback2: nc8
): gpk {
    s91.d(scope, null, null, `EntryWritingScreenKt$l`(callback, editor, controller, callback2, null), 3, null)
    return gpk.a
}

fun onOverlayDismissed(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

fun readSetSnapshot(state: oyg): Set<*> = state.value as Set<*>

fun invokeCallback(function: () -> Any?): gpk {
    function()
    return gpk.a
}

fun startSavingWithCallback(
    cell: i2c,
    editor: EntryWritingViewModel,
    scope: fv3,
    callback: nc8,
    controller: fu9,
    callback2: nc8
): gpk {
    // As in startSaving, the flag is set to true synchronously, before the overlay is dismissed
    // and the task is launched.
    cell.value = true
    editor.dismissOverlay()
    s91.d(scope, null, null, `EntryWritingScreenKt$v`(callback, editor, controller, callback2, null), 3, null)
    return gpk.a
}

fun readListSnapshot(state: oyg): List<*> = state.value as List<*>

fun onCloseRequested(editor: EntryWritingViewModel): gpk {
    editor.dismissOverlay()
    return gpk.a
}

fun readExpandedFlag(cell: i2c): Boolean = cell.value as Boolean

fun sendOpenedEvent(editor: EntryWritingViewModel): gpk {
    editor.onEvent(EntryWritingEvent.Opened)
    return gpk.a
}

fun selectPositionAndDismiss(editor: EntryWritingViewModel, point: v4k): gpk {
    editor.dismissOverlay()
    // d3d receives b() first and a() second. Swapping them would change the selected position.
    editor.selectPosition(d3d(point.b(), point.a()))
    return gpk.a
}

fun setExpandedFlag(cell: i2c, value: Boolean) {
    cell.value = value
}

fun readBackgroundSnapshot(state: oyg): BackgroundDM = readBackground(state)

fun launchEntryUpdate(
    scope: fv3,
    host: jad,
    editor: EntryWritingViewModel,
    function: () -> Any?,
    handle: v9k,
    state: oyg
): gpk {
    s91.d(scope, null, null, `EntryWritingScreenKt$f`(host, editor, function, handle, state, null), 3, null)
    return gpk.a
}

fun setListState(cell: i2c, list: List<*>) {
    cell.value = list
}

fun beginProcessing(editor: EntryWritingViewModel, scope: fv3, host: jad, cell: i2c): gpk {
    // startProcessing is called before the launch for the same reason, so the processing state is
    // set before the task starts.
    editor.startProcessing()
    s91.d(scope, null, null, `EntryWritingScreenKt$g`(host, editor, cell, null), 3, null)
    return gpk.a
}

/**
 * The nullable cast lets a null value through, and only a non-Boolean value throws.
 */
fun readOptionalFlag(state: oyg): Boolean? = state.value as Boolean?

fun launchSelectionTask(
    scope: fv3,
    host: jad,
    callback: nc8,
    editor: EntryWritingViewModel,
    cell: i2c
): gpk {
    s91.d(scope, null, null, `EntryWritingScreenKt$h`(host, callback, editor, cell, null), 3, null)
    return gpk.a
}

fun readToggleFlagSnapshot(state: oyg): Boolean = readToggleFlag(state)

fun readLoadedFlag(state: oyg): Boolean = state.value as Boolean

fun readEnabledFlag(cell: i2c): Boolean = cell.value as Boolean

fun handleItemScroll(editor: EntryWritingViewModel, keyboard: xqg?, scope: fv3, state: oyg): gpk {
    // A count of zero sends NothingToShow and returns without touching the keyboard or launching a
    // task.
    val count = readItemCount(state)
    if (count == 0) {
        editor.onEvent(EntryWritingEvent.NothingToShow)
    } else {
        keyboard?.a()
        // Integer division rounds down. For example, a count of 7 gives a step of 2, and a count
        // of 1 or 2 gives a step of 0.
        val step = count / 3
        s91.d(scope, null, null, `EntryWritingScreenKt$j`(editor, state, step, null), 3, null)
    }
    return gpk.a
}

fun setExpandedVisible(cell: i2c, value: Boolean) {
    setExpandedFlag(cell, value)
}

fun setEnabledFlag(cell: i2c, value: Boolean) {
    cell.value = value
}

fun readEvent(state: oyg): EntryWritingEvent = state.value as EntryWritingEvent

fun readOptionalFlagSnapshot(state: oyg): Boolean? = readOptionalFlag(state)
