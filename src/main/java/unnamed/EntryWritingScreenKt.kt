package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.prirelia.core.domain.models.dto.EntryDM
import java.util.Locale
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun readItemList(state: ReadState<List<EntryItemModel>>): List<EntryItemModel> = state.value

fun sendCloseAction(vm: EntryWritingViewModel) {
    vm.sendCommand(EntryWritingEvent.Close)
}

fun observeLifecycle(
    owner: LifecycleOwner,
    saveIfChangeOccurred: Boolean,
    vm: EntryWritingViewModel,
    scope: CoroutineScope,
    effectScope: EffectScope
): EffectResult {
    val observer = LifecycleEventObserver { source, event ->
        onLifecycleEvent(saveIfChangeOccurred, vm, scope, source, event)
    }
    owner.lifecycle.addObserver(observer)
    return object : EffectResult {
        override fun dispose() {
            // Removing the observer on dispose keeps it from firing after the effect leaves.
            owner.lifecycle.removeObserver(observer)
        }
    }
}

fun onPageLoaded(
    itemPositionsState: ValueState<Any?>,
    vm: EntryWritingViewModel,
    scope: CoroutineScope,
    sink: KeyboardController
) {
    (itemPositionsState.value as? ItemRef.Text)?.let {
        vm.commitItemText(it.id())
        scope.launch {
            sink.show()
        }
    }
}

fun onLifecycleEvent(
    saveIfChangeOccurred: Boolean,
    vm: EntryWritingViewModel,
    scope: CoroutineScope,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    when (event) {
        Lifecycle.Event.ON_START -> {
            // onStartEditing runs before onResume, and only when saving on change is enabled.
            if (saveIfChangeOccurred) vm.onStartEditing()
            vm.onResume()
        }
        Lifecycle.Event.ON_STOP -> scope.launch { vm.onStopSaving() }
        else -> {}
    }
}

fun submitTextInput(
    itemPositionsState: ValueState<Any?>,
    vm: EntryWritingViewModel,
    scope: CoroutineScope,
    sink: KeyboardController,
    text: String
) {
    (itemPositionsState.value as? ItemRef.Text)?.let {
        vm.setItemText(it.id(), text)
        scope.launch {
            sink.show()
        }
    }
}

// True when every text item and the title are blank.
fun isFormValid(vm: EntryWritingViewModel, state: ReadState<List<EntryItemModel>>): Boolean {
    val items = vm.items
    val textBlank = readItemList(state).filter { it.type == ItemType.Text }.all {
        val safeText = items[it.id]?.data?.data?.content
        safeText.isNullOrBlank()
    }
    val title = vm.itemFlow.value?.data?.data?.content
    val titleBlank = title.isNullOrBlank()
    return textBlank && titleBlank
}

fun invokeAction(action: () -> Unit) = action()

fun unwrapBoolean(state: ReadState<Boolean>): Boolean = state.value

fun saveStringAsync(scope: CoroutineScope, store: StoreLike, text: String): Unit {
    scope.launch { store.store(text) }
}

fun bottomInset(insets: EdgeInsets, density: ScreenDensity): Int = insets.getBottom(density)

fun updateStringAsync(scope: CoroutineScope, store: StoreLike, text: String) {
    scope.launch { store.store(text) }
}

fun unwrapInt(state: ReadState<Int>): Int = state.value

fun nudgeItemLeft(vm: EntryWritingViewModel, ref: ItemRef.Action) {
    vm.updateItemPosition(ref.id(), -8)
}

fun applySizeChange(
    itemPositionsState: ValueState<Any?>,
    shouldMoveFocusState: ValueState<Any?>,
    vm: EntryWritingViewModel
) {
    // The focused item takes priority over the pending focus target.
    val id = itemPositionsState.value as? ItemRef.Text
        ?: shouldMoveFocusState.value as? ItemRef.Text
    // The title is never resized; a missing item records length 0, otherwise the selection end.
    if (id != null && id.id() != "title") {
        val data = vm.items[id.id()]?.data
        val len = if (data != null) data.selection.end else 0
        vm.setItemLength(id.id(), len)
    }
}

fun nudgeItemRight(vm: EntryWritingViewModel, ref: ItemRef.Action) {
    vm.updateItemPosition(ref.id(), 8)
}

fun observePauseResume(
    owner: LifecycleOwner,
    shouldMoveFocusState: ValueState<Boolean>,
    resumeJobState: ValueState<Job?>,
    scope: CoroutineScope,
    focusItemState: ValueState<Any?>,
    textFieldValueState: ValueState<Any?>,
    sink: KeyboardController,
    onResumed: () -> Unit,
    effectScope: EffectScope
): EffectResult {
    val observer = LifecycleEventObserver { source, event ->
        onPauseResumeEvent(
            shouldMoveFocusState, resumeJobState, scope, focusItemState,
            textFieldValueState, sink, onResumed, source, event
        )
    }
    owner.lifecycle.addObserver(observer)
    return object : EffectResult {
        override fun dispose() {
            // Removing the observer on dispose keeps it from firing after the effect leaves.
            owner.lifecycle.removeObserver(observer)
        }
    }
}

fun resizeItemLarge(vm: EntryWritingViewModel, ref: ItemRef.Action) {
    vm.updateItemSize(ref.id(), 100)
}

fun onPauseResumeEvent(
    shouldMoveFocusState: ValueState<Boolean>,
    resumeJobState: ValueState<Job?>,
    scope: CoroutineScope,
    focusItemState: ValueState<Any?>,
    textFieldValueState: ValueState<Any?>,
    sink: KeyboardController,
    onResumed: () -> Unit,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    when (event) {
        Lifecycle.Event.ON_PAUSE -> {
            shouldMoveFocusState.value = true
        }
        // Refocus only after a pause has been seen, so the first resume does not pop the keyboard.
        Lifecycle.Event.ON_RESUME -> if (shouldMoveFocusState.value) {
            shouldMoveFocusState.value = false
            // Cancel any earlier resume job so only one refocus runs at a time.
            resumeJobState.value?.cancel()
            resumeJobState.value = scope.launch {
                if (focusItemState.value != null) {
                    sink.show()
                }
                onResumed()
                // The job clears its own handle once done; a job cancelled before this point
                // leaves the newer job's handle in place.
                resumeJobState.value = null
            }
        }
        else -> {}
    }
}

fun resizeItemSmall(vm: EntryWritingViewModel, ref: ItemRef.Action) {
    vm.updateItemSize(ref.id(), 10)
}

fun readEntryDm(state: ReadState<EntryDM?>): EntryDM? = state.value

fun shrinkItem(vm: EntryWritingViewModel, ref: ItemRef.Action) {
    vm.updateItemSize(ref.id(), -10)
}

// Decides by MIME type first, then by file extension.
fun isVideoFile(file: PickedFile): Boolean {
    val mimeType = mimeTypeOf(file)?.toString()?.lowercase(Locale.ROOT) ?: ""
    val extension = extensionOf(file).lowercase(Locale.ROOT)
    // The MIME type wins over the extension, so a video MIME type with an image extension counts
    // as video. Files matching neither list are treated as not video.
    return when {
        mimeType.startsWith("video/") -> true
        mimeType.startsWith("image/") -> false
        extension in setOf("mp4", "mov", "m4v", "avi", "mkv") -> true
        extension in setOf("jpg", "jpeg", "png", "webp", "heic", "heif") -> false
        else -> false
    }
}

fun readBooleanState(state: ValueState<Boolean>): Boolean = state.value

fun removeItem(vm: EntryWritingViewModel, ref: ItemRef.Action) {
    vm.removeItem(ref.id())
}

// Scales the width down to a limit derived from the available area, keeping the aspect ratio.
fun computeFitSize(oldW: Float, oldH: Float, maxArea: Float): FitSize {
    val radius = sqrt(maxArea / if (oldW > oldH) 2f else 3f)
    return when {
        // A zero or negative side has no usable aspect ratio, so a square of the limit is returned
        // instead.
        oldW <= 0f || oldH <= 0f -> FitSize(radius, radius)
        oldW > radius -> {
            val aspect = oldW / oldH
            val w = radius
            val h = if (aspect > 0f) radius / aspect else oldH
            FitSize(w, h)
        }
        else -> FitSize(oldW, oldH)
    }
}

fun setBooleanState(state: ValueState<Boolean>, value: Boolean) {
    state.value = value
}

fun updateLastTextLength(vm: EntryWritingViewModel) {
    // Only the last text item is updated; with no text item nothing changes.
    val tail = vm.uiItemsState.value.lastOrNull { it.type == ItemType.Text } ?: return
    val len = vm.items[tail.id]?.data?.data?.length ?: 0
    vm.setItemLength(tail.id, len)
}

fun submitEntryName(
    importer: MediaImporter,
    vm: EntryWritingViewModel,
    entryStore: EntryStore,
    image: ImageSource,
    text: String?
) {
    if (text != null) {
        // A fresh Job with no parent means cancelling the caller's scope does not stop this save;
        // a null name does nothing.
        val job = Job()
        CoroutineScope(Dispatchers.IO + job).launch {
            vm.saveEntryName(importer, entryStore, text, image)
        }
    }
}

fun sendShowDetailsAction(vm: EntryWritingViewModel) {
    vm.sendCommand(EntryWritingEvent.ShowDetails)
}

fun processItemsOrInvoke(
    fallbackAction: () -> Unit,
    vm: EntryWritingViewModel,
    processor: ItemProcessor,
    uiItems: List<EntryItemModel>?
) {
    // A null or empty list runs the fallback at once; otherwise it is handed to the view model.
    if (!uiItems.isNullOrEmpty()) {
        val job = Job()
        CoroutineScope(Dispatchers.IO + job).launch { vm.processItems(uiItems, processor, fallbackAction) }
        return
    }
    fallbackAction()
}

fun sendSaveAction(vm: EntryWritingViewModel) {
    vm.sendCommand(EntryWritingEvent.Save)
}

fun handleSelectedFile(
    onNoFile: () -> Unit,
    importer: MediaImporter,
    vm: EntryWritingViewModel,
    picked: PickedFile?
) {
    // With no file picked, only the callback runs and no upload starts.
    if (picked == null) {
        onNoFile()
        return
    }
    val job = Job()
    CoroutineScope(Dispatchers.IO + job).launch { vm.uploadMedia(picked, importer) }
}

fun sendDeleteAction(vm: EntryWritingViewModel) {
    vm.sendCommand(EntryWritingEvent.Delete)
}
