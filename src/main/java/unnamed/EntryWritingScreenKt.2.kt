package unnamed

import com.prirelia.core.domain.models.dto.BackgroundDM

/**
 * The nullable cast returns null when the state is empty, but throws if the state holds some other
 * type.
 */
fun unwrapColorScheme(colorScheme: oyg): cw6? = colorScheme.value as cw6?

fun setTemplateState(state: i2c, value: jmc?) {
    state.value = value
}

fun handleDialogResultCallback(
    dialogController: f18,
    discardDialogCallback: xqg?,
    discardDialogFlag: i2c,
    onConfirmDiscard: () -> Unit,
    it: Int?,
) = handleDialogResult(
    dialogController,
    discardDialogCallback,
    discardDialogFlag,
    onConfirmDiscard,
    it,
)

fun emptyAction() = Unit

fun getBooleanState(state: i2c): Boolean = state.value as Boolean

fun applyPendingTimestamp(
    viewModel: EntryWritingViewModel,
    pendingTimestamp: bif,
    timestampState: i2c,
    size: cs9,
) {
    // The timestamp is applied only when the view model reports a pending one. Otherwise the call
    // does nothing.
    if (viewModel.hasPendingTimestamp()) {
        viewModel.applyPendingTimestamp(pendingTimestamp, getTimestampValue(timestampState))
    }
}

fun saveEntryButtonContentCallback(
    coroutineScope: fv3,
    currentEntryContent: nc8,
    viewModel: EntryWritingViewModel,
    target: fu9,
    imageContent: nc8,
    composer: ze3,
    changed: Int,
) = SaveEntryButtonContent(
    coroutineScope,
    currentEntryContent,
    viewModel,
    target,
    imageContent,
    composer,
    changed,
)

fun getBackgroundState(state: oyg): BackgroundDM? = state.value as BackgroundDM?

fun setBooleanState2(state: i2c, value: Boolean) {
    state.value = value
}

fun handleDialogResult(
    dialogController: f18,
    discardDialogCallback: xqg?,
    discardDialogFlag: i2c,
    onConfirmDiscard: () -> Unit,
    it: Int?,
) {
    // A non-null result closes the controller, runs the pending callback and clears the flag to
    // null, in that order. A null result goes straight to onConfirmDiscard.
    if (it != null) {
        f18.m(dialogController, false, 1, null)
        discardDialogCallback?.a()
        discardDialogFlag.value = null
    } else {
        onConfirmDiscard()
    }
}

fun entryWritingIconButtonCallback(dateState: oyg, scope: k4f, composer: ze3, changed: Int) =
    EntryWritingIconButton(dateState, scope, composer, changed)

fun onBackConfirmed(viewModel: EntryWritingViewModel) {
    viewModel.dismissDialog()
}

fun logBackCancelled() {
    println("Dana on back cacncelled")
}

fun applyPendingItemFromState(
    forwardingPendingItemState: i2c,
    viewModel: EntryWritingViewModel,
) {
    // The `as?` cast means null or any value other than x28.b is ignored without effect. The same
    // rule holds in the discard, retry and result variants below.
    val forwardingPendingItem = forwardingPendingItemState.value as? x28.b
    forwardingPendingItem?.let { viewModel.applyPendingItem(it.a()) }
}

fun onCancelPressed(viewModel: EntryWritingViewModel) {
    viewModel.dismissDialog()
}

/**
 * An open dialog takes priority over leaving. Back only dismisses that dialog, and the discard
 * prompt is raised only when no dialog is showing.
 */
fun handleBackPress(viewModel: EntryWritingViewModel, discardDialogFlag: i2c) {
    if (viewModel.currentDialog.value != null) {
        println("Dana there is a current dialog open " + viewModel.currentDialog.value)
        viewModel.dismissDialog()
    } else {
        println("Dana back pressed")
        setBooleanState2(discardDialogFlag, true)
    }
}

fun discardPendingItemFromState(
    forwardingPendingItemState: i2c,
    viewModel: EntryWritingViewModel,
) {
    val forwardingPendingItem = forwardingPendingItemState.value as? x28.b
    forwardingPendingItem?.let { viewModel.discardPendingItem(it.a()) }
}

/**
 * yn8.a.A(null) runs before the title is updated and the dialog is dismissed.
 */
fun saveTitleAndClose(viewModel: EntryWritingViewModel, updatedTitle: String) {
    yn8.a.A(null)
    viewModel.updateTitle(updatedTitle)
    viewModel.dismissDialog()
}

fun getEntryState(state: oyg): ip9? = state.value as ip9?

fun retryPendingItemFromState(
    forwardingPendingItemState: i2c,
    viewModel: EntryWritingViewModel,
) {
    val forwardingPendingItem = forwardingPendingItemState.value as? x28.b
    forwardingPendingItem?.let { viewModel.retryPendingItem(it.a()) }
}

/**
 * Same order as saveTitleAndClose: yn8.a.A(null) first, then the prompt update, then the dismiss.
 */
fun saveEntryTextAndClose(viewModel: EntryWritingViewModel, updatedPrompt: String) {
    yn8.a.A(null)
    viewModel.updatePrompt(updatedPrompt)
    viewModel.dismissDialog()
}

fun EntryWritingScreenContent(
    viewModel: EntryWritingViewModel,
    onBack: () -> Unit,
    preferences: vu6,
    onImageSelected: () -> Unit,
    journalTemplates: kg6,
    isTemplateLoading: Boolean,
    journalEntryContent: ywj,
    continueToTemplate: Boolean,
    imageContent: nc8,
    currentEntryContent: dd8,
    tmpImageContent: nc8,
    onContinueToTemplate: () -> Unit,
    selectedItem: bd8,
    onContinueToEntryDetails: () -> Unit,
    onContinueToEntryPrompt: () -> Unit,
    changed: Int,
    changed1: Int,
    defaults: Int,
    composer: ze3,
    composerChanged: Int,
) = EntryWritingScreen(
    viewModel,
    onBack,
    preferences,
    onImageSelected,
    journalTemplates,
    isTemplateLoading,
    journalEntryContent,
    continueToTemplate,
    imageContent,
    currentEntryContent,
    tmpImageContent,
    onContinueToTemplate,
    selectedItem,
    onContinueToEntryDetails,
    onContinueToEntryPrompt,
    composer,
    zhe.a(changed or 1),
    zhe.a(changed1),
    defaults,
)

fun forwardPendingItemWithResult(
    forwardingPendingItemState: i2c,
    viewModel: EntryWritingViewModel,
    selectedStatus: Int?,
) {
    val forwardingPendingItem = forwardingPendingItemState.value as? x28.b
    forwardingPendingItem?.let { viewModel.applyPendingItemResult(it.a(), selectedStatus) }
}

fun onDoneClicked(viewModel: EntryWritingViewModel) {
    viewModel.dismissDialog()
}

/**
 * The counter starts at 0.
 */
fun createInitialState(): bif = bif(0)

fun launchSaveJob(
    coroutineScope: fv3,
    tempImageContent: i2c,
    newImageContent: jad,
    viewModel: EntryWritingViewModel,
    onBack: () -> Unit,
) {
    // The flag is cleared before the save job is launched, not after it finishes.
    setFlagState(tempImageContent, false)
    s91.d(coroutineScope, null, null, SaveJobBlock(newImageContent, viewModel, onBack, null), 3, null)
}

fun observePauseResumeCallback(
    preferences: eua,
    isTemplateLoading: i2c,
    loadPendingTemplate: i2c,
    templateExportCoroutineScope: fv3,
    pendingExportTemplate: i2c,
    exportTemplatePayload: i2c,
    templateExportLauncher: xqg,
    importTemplateLauncher: () -> Unit,
    templateImportLauncher: pj5,
): oj5 = observePauseResume(
    preferences,
    isTemplateLoading,
    loadPendingTemplate,
    templateExportCoroutineScope,
    pendingExportTemplate,
    exportTemplatePayload,
    templateExportLauncher,
    importTemplateLauncher,
    templateImportLauncher,
)

fun onTemplateSelected(viewModel: EntryWritingViewModel, dateState: oyg, updatedTemplate: f4h) {
    println(updatedTemplate)
    // Both reads cast the navigation event to om6.h. Any other subtype throws ClassCastException
    // here. The background comes from a() and the template's int argument from b().
    val backgroundForNewEntry = (readNavigationEvent(dateState) as om6.h).a().p()
    viewModel.applyTemplate(
        updatedTemplate,
        backgroundForNewEntry,
        (readNavigationEvent(dateState) as om6.h).b().toInt(),
    )
}

/**
 * Throws if the state holds null or anything other than cs9.
 */
fun getTimestampValue(timestampState: i2c): Long = (timestampState.value as cs9).h()

fun saveAllEntries(
    onBack: () -> Unit,
    flag: i2c,
    viewModel: EntryWritingViewModel,
    newImageContent: kf5,
    imageContent: fd8,
    allEntries: List<*>,
) {
    // The flag is cleared before the list is checked, so it drops on both the empty and the save
    // path.
    setFlagState(flag, false)
    // An empty list navigates back at once and launches nothing. Otherwise onBack is handed to
    // SaveEntriesBlock instead of being called here.
    if (allEntries.isEmpty()) {
        onBack()
    } else {
        // The save runs in a scope built here from ti5.b() plus a new job. It is not tied to any
        // scope passed in by the screen.
        val job = p2a.b(null, 1, null)
        s91.d(
            gv3.a(ti5.b().plus(job)),
            null,
            null,
            SaveEntriesBlock(allEntries, viewModel, onBack, newImageContent, imageContent, null),
            3,
            null,
        )
    }
}

fun onCloseClicked(viewModel: EntryWritingViewModel) {
    viewModel.dismissDialog()
}

fun setTimestampValue(timestampState: i2c, epochTimeMillis: Long) {
    timestampState.value = cs9.b(epochTimeMillis)
}

fun onConfirmDiscard(onBack: () -> Unit, discardDialogFlag: i2c) {
    // The discard flag is lowered before navigating back, so it is already false when onBack runs.
    setFlagState(discardDialogFlag, false)
    onBack()
}

fun resetLoadingFlag(loadPendingEntry: i2c) {
    setBooleanState3(loadPendingEntry, false)
}

fun SaveEntryButtonContent(
    coroutineScope: fv3,
    currentEntryContent: nc8,
    viewModel: EntryWritingViewModel,
    target: fu9,
    imageContent: nc8,
    composer: ze3,
    changed: Int,
) {
    // The body runs unless the low two bits of changed equal 2. For example, changed = 2 can take
    // the skip path at composer.N(), while changed = 3 or 0 always draws.
    if (composer.o((changed and 3) != 2, changed and 1)) {
        if (qf3.j()) {
            qf3.m(
                -299128815,
                changed,
                -1,
                "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous>.<anonymous>.<anonymous> (EntryWritingScreen.kt:1092)",
            )
        }
        val canSaveTemplate = composer.G(coroutineScope) or
            composer.G(currentEntryContent) or
            composer.G(viewModel) or
            composer.G(target) or
            composer.V(imageContent)
        var rememberedValue = composer.E()
        // The click lambda is rebuilt and stored only when one of the capture checks is true or
        // the stored value equals ze3.a_4.a(). Otherwise the stored lambda is reused. A new
        // captured value needs its own check added to this chain.
        if (canSaveTemplate || rememberedValue == ze3.a_4.a()) {
            rememberedValue = {
                launchTemplateSave(coroutineScope, currentEntryContent, viewModel, imageContent, target)
            }
            composer.t(rememberedValue)
        }
        mb9.h(
            rememberedValue as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            kw2.a_4.u(),
            composer,
            1572864,
            62,
        )
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
}

fun onDismissRequested(viewModel: EntryWritingViewModel) = viewModel.dismissDialog()

fun applyPendingTimestampCallback(
    viewModel: EntryWritingViewModel,
    pendingTimestamp: bif,
    timestampState: i2c,
    size: cs9,
) = applyPendingTimestamp(
    viewModel,
    pendingTimestamp,
    timestampState,
    size,
)

fun clearLoadingFlag(loadPendingEntry: i2c) = setBooleanState3(loadPendingEntry, false)

fun launchTemplateSave(
    coroutineScope: fv3,
    currentEntryContent: nc8,
    viewModel: EntryWritingViewModel,
    imageContent: nc8,
    target: fu9,
) {
    s91.d(
        coroutineScope,
        null,
        null,
        TemplateSaveBlock(
            currentEntryContent,
            viewModel,
            imageContent,
            target,
            null,
        ),
        3,
        null,
    )
}

fun onItemDismissed(viewModel: EntryWritingViewModel, it: oa0) = viewModel.dismissDialog()

fun forwardPendingItemWithResultCallback(
    pendingTemplateChange: i2c,
    viewModel: EntryWritingViewModel,
    pendingTimestamp: Int?,
) = forwardPendingItemWithResult(pendingTemplateChange, viewModel, pendingTimestamp)

fun clearPendingSaveFlag(pendingNavigationAfterSave: i2c) {
    setBooleanState(pendingNavigationAfterSave, false)
}

fun EntryWritingBottomBar(
    isEntryBottomBarVisible: Boolean,
    viewModel: EntryWritingViewModel,
    continueToTemplate: () -> Unit,
    coroutineScope: fv3,
    journalEntryContent: nc8,
    onContinueToEntryDetails: () -> Unit,
    target: fu9,
    imageContent: nc8,
    selectedItem: oyg,
    colorScheme: oyg,
    scope: k4f,
    composer: ze3,
    changed: Int,
) {
    // Same skip test with mask 0x11 against 16. For example, changed = 0x10 can skip, and changed
    // = 0x11 draws.
    if (composer.o((changed and 0x11) != 16, changed and 1)) {
        if (qf3.j()) {
            qf3.m(
                -1890381880,
                changed,
                -1,
                "com.prirelia.editor.ui.entryWriting.EntryWritingScreen.<anonymous>.<anonymous>.<anonymous> (EntryWritingScreen.kt:973)",
            )
        }
        // Every W(key) is closed by exactly one Q() in the same branch, including the empty else
        // branch. Keep each pair intact when editing.
        if (isEntryBottomBarVisible) {
            composer.W(-755257280)
            // When selected, the template button takes the theme colours and 12dp horizontal
            // padding. When not selected, it uses cd2.b.f() with colours from the scheme and 8dp
            // padding.
            val targetValue = if (unwrapBoolean(selectedItem)) {
                composer.W(114187343)
                val themeColor = zfb.a.a(composer, zfb.b).W()
                composer.Q()
                themeColor
            } else {
                composer.W(114187955)
                composer.Q()
                cd2.b.f()
            }
            // The label string tells this colour state apart from the save button's states. Keep
            // each label unique.
            val containerColorState = vgg.a(targetValue, null, "templateButtonContainerColor", null, composer, 384, 10)
            val contentTargetValue = if (unwrapBoolean(selectedItem)) {
                composer.W(114197681)
                val themeColor = zfb.a.a(composer, zfb.b).G()
                composer.Q()
                themeColor
            } else {
                composer.W(114198194)
                composer.Q()
                // The `!!` throws if colorScheme holds null. The scheme must be set before the bar
                // is drawn with selectedItem false.
                ce2.b(zq9.d(unwrapColorScheme(colorScheme)!!.e()))
            }
            val contentColorState = vgg.a(contentTargetValue, null, "templateButtonContentColor", null, composer, 384, 10)
            val horizontalPaddingState = ss.d(
                if (unwrapBoolean(selectedItem)) {
                    rl5.g(12.0f)
                } else {
                    rl5.g(8.0f)
                },
                null,
                "templateButtonHorizontalPadding",
                null,
                composer,
                384,
                10,
            )
            val buttonDefaults = ja1.a
            val containerColor = getTemplateContainerColor(containerColorState)
            val contentColor = readColorValue(contentColorState)
            val defaultsFlags = ja1.E
            val buttonColors = buttonDefaults.b(
                containerColor,
                contentColor,
                0L,
                0L,
                composer,
                defaultsFlags shl 12,
                12,
            )
            val buttonElevation = buttonDefaults.c(
                rl5.g(0.0f),
                rl5.g(0.0f),
                0.0f,
                0.0f,
                0.0f,
                composer,
                (defaultsFlags shl 15) or 0x36,
                28,
            )
            val templateButtonPadding = d0d.f(
                readDpValue(horizontalPaddingState),
                rl5.g(8.0f),
            )
            val templateButtonModifier = qhg.a(
                fsb.a_4,
                rl5.g(1.0f),
                rl5.g(1.0f),
            )
            // The checks cover both values captured by the template click lambda. A capture left
            // out of the chain keeps its stale value.
            val canExportTemplatePayload = composer.G(viewModel) or composer.V(continueToTemplate)
            var templateClickHandler = composer.E()
            if (canExportTemplatePayload || templateClickHandler == ze3.a_4.a()) {
                templateClickHandler = {
                    saveAndInvoke(viewModel, continueToTemplate)
                }
                composer.t(templateClickHandler)
            }
            za1.h(
                templateClickHandler as () -> Unit,
                templateButtonModifier,
                false,
                null,
                buttonColors,
                buttonElevation,
                null,
                templateButtonPadding,
                null,
                zl2.d(
                    -557049005,
                    true,
                    { buttonScope: Any?, innerComposer: Any?, innerChanged: Any? ->
                        entryWritingIconButtonCallback(selectedItem, buttonScope as k4f, innerComposer as ze3, innerChanged as Int)
                    },
                    composer,
                    54,
                ),
                composer,
                805306416,
                332,
            )
            composer.Q()
        } else {
            composer.W(-752556870)
            composer.Q()
        }
        val canExportEntryPayload = composer.G(coroutineScope) or composer.G(journalEntryContent) or composer.G(viewModel) or composer.V(onContinueToEntryDetails)
        var editorClickHandler = composer.E()
        if (canExportEntryPayload || editorClickHandler == ze3.a_4.a()) {
            editorClickHandler = {
                launchWithEditor(coroutineScope, journalEntryContent, viewModel, onContinueToEntryDetails)
            }
            composer.t(editorClickHandler)
        }
        mb9.h(
            editorClickHandler as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            zl2.d(
                1195017062,
                true,
                { innerComposer: Any?, innerChanged: Any? ->
                    editorIconContentCallback(colorScheme, innerComposer as ze3, innerChanged as Int)
                },
                composer,
                54,
            ),
            composer,
            1572864,
            62,
        )
        // The save button uses the opposite rule to the template button. It takes the theme
        // colours when not selected, so only one of the two buttons is emphasised at a time.
        val saveContainerTargetValue = if (unwrapBoolean(selectedItem)) {
            composer.W(114299539)
            composer.Q()
            cd2.b.f()
        } else {
            composer.W(114300911)
            val themeColor = zfb.a.a(composer, zfb.b).W()
            composer.Q()
            themeColor
        }
        val saveContainerColorState = vgg.a(saveContainerTargetValue, null, "saveButtonContainerColor", null, composer, 384, 10)
        val saveContentTargetValue = if (unwrapBoolean(selectedItem)) {
            composer.W(114308946)
            composer.Q()
            // Same non-null requirement on colorScheme, this time on the selected path.
            ce2.b(zq9.d(unwrapColorScheme(colorScheme)!!.e()))
        } else {
            composer.W(114311281)
            val themeColor = zfb.a.a(composer, zfb.b).G()
            composer.Q()
            themeColor
        }
        val saveContentColorState = vgg.a(saveContentTargetValue, null, "saveButtonContentColor", null, composer, 384, 10)
        val saveButtonDefaults = ja1.a
        val saveContainerColor = readSizeState(saveContainerColorState)
        val saveContentColor = readOffsetState(saveContentColorState)
        val saveDefaultsFlags = ja1.E
        val saveButtonColors = saveButtonDefaults.b(
            saveContainerColor,
            saveContentColor,
            0L,
            0L,
            composer,
            saveDefaultsFlags shl 12,
            12,
        )
        val saveButtonElevation = saveButtonDefaults.c(
            rl5.g(0.0f),
            rl5.g(0.0f),
            0.0f,
            0.0f,
            0.0f,
            composer,
            (saveDefaultsFlags shl 15) or 0x36,
            28,
        )
        val paddingValues = d0d.f(
            rl5.g(8.0f),
            rl5.g(8.0f),
        )
        val endPaddedModifier = d0d.q(
            fsb.a_4,
            0.0f,
            0.0f,
            rl5.g(4.0f),
            0.0f,
            11,
            null,
        )
        val saveButtonModifier = qhg.a(
            endPaddedModifier,
            rl5.g(1.0f),
            rl5.g(1.0f),
        )
        // The checks cover all five values captured by the save lambda. It must list the same
        // inputs that launchSaveFlow receives.
        val canCloseEntry = composer.G(coroutineScope) or composer.G(journalEntryContent) or composer.G(viewModel) or composer.G(target) or composer.V(imageContent)
        var saveClickHandler = composer.E()
        if (canCloseEntry || saveClickHandler == ze3.a_4.a()) {
            // The stored lambda launches the save flow through coroutineScope. The click itself
            // does not wait for the save.
            val dismissHandler: () -> Unit = {
                launchSaveFlow(coroutineScope, journalEntryContent, viewModel, target, imageContent)
            }
            composer.t(dismissHandler)
            saveClickHandler = dismissHandler
        }
        za1.h(
            saveClickHandler as () -> Unit,
            saveButtonModifier,
            false,
            null,
            saveButtonColors,
            saveButtonElevation,
            null,
            paddingValues,
            null,
            kw2.a_4.q(),
            composer,
            817889328,
            332,
        )
        if (qf3.j()) {
            qf3.l()
        }
    } else {
        composer.N()
    }
}

fun onExitRequested(viewModel: EntryWritingViewModel) = viewModel.dismissDialog()

fun handleSelectedFileCallback(onImageSelected: () -> Unit, preferences: km7, viewModel: EntryWritingViewModel, isTemplateLoading: efd) =
    handleSelectedFile(onImageSelected, preferences, viewModel, isTemplateLoading)

fun clearDialogFlag(discardDialogFlag: i2c) {
    setBooleanState(discardDialogFlag, false)
}

fun getTemplateContainerColor(state: oyg): Long = (state.value as cd2).x()

fun applyBackground(viewModel: EntryWritingViewModel, background: BackgroundDM) {
    viewModel.setBackground(background)
}

fun setTemplateStateCallback(isTemplateLoading: i2c, journalTemplates: jmc?) =
    setTemplateState(isTemplateLoading, journalTemplates)
