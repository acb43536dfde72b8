// Stand-in for FileKit's Compose file picker (io.github.vinceglb filekit-compose / filekit-dialogs-compose:
// PickerType, PickerMode, PlatformFile, rememberFilePickerLauncher), whose Android build is not served here.
// It opens the system pickers through the framework's ActivityResultContracts (the photo picker for images
// and videos, the document picker for files) and hands each picked file with a real path: a file Uri is read
// in place, a content Uri is copied to the cache dir the first time its path is read.
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

/** What the picker offers: images and videos, or files with the given extensions. */
sealed class PickerType {
    data object ImageAndVideo : PickerType()

    data class File(val extensions: List<String>) : PickerType()
}

/** One file (result `PickedFile?`) or up to max files (result `List<PickedFile>?`); null when nothing is picked. */
sealed class PickerMode<Out> {
    data object Single : PickerMode<PickedFile>()

    data class Multiple(val max: Int) : PickerMode<List<PickedFile>>()
}

/** A picked file: its name as the picker gave it, its MIME type when known and a path to read it from. */
class PickedFile internal constructor(val name: String, val mimeType: String?, resolvePath: () -> String) {
    constructor(path: String, mimeType: String? = null) : this(java.io.File(path).name, mimeType, { path })

    val path: String by lazy(resolvePath)

    val extension: String get() = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
}

class FilePicker(private val start: () -> Unit) {
    fun launch() = start()
}

@Composable
fun <Out> rememberFilePicker(type: PickerType, mode: PickerMode<Out>, onResult: (Out?) -> Unit): FilePicker {
    val context = LocalContext.current
    val currentOnResult = rememberUpdatedState(onResult)
    val contract = remember(type, mode) { PickContract(type, mode) }
    val launcher = rememberLauncherForActivityResult(contract) { uris ->
        val files = uris.map { pickedFileOf(context, it) }
        @Suppress("UNCHECKED_CAST")
        val result = when (mode) {
            is PickerMode.Multiple -> files.take(mode.max).ifEmpty { null }
            PickerMode.Single -> files.firstOrNull()
        } as Out?
        currentOnResult.value(result)
    }
    return remember(launcher) { FilePicker { launcher.launch(Unit) } }
}

/** The system picker for the type and mode; its result is the picked Uris (none when cancelled). */
private class PickContract(private val type: PickerType, private val mode: PickerMode<*>) :
    ActivityResultContract<Unit, List<Uri>>() {
    private val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
    private val many = mode is PickerMode.Multiple && mode.max > 1

    override fun createIntent(context: Context, input: Unit): Intent = when (type) {
        PickerType.ImageAndVideo -> if (many) {
            ActivityResultContracts.PickMultipleVisualMedia((mode as PickerMode.Multiple).max).createIntent(context, request)
        } else {
            ActivityResultContracts.PickVisualMedia().createIntent(context, request)
        }
        is PickerType.File -> {
            val mimeTypes = type.extensions.mapNotNull { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
                .distinct().ifEmpty { listOf("*/*") }.toTypedArray()
            if (many) {
                ActivityResultContracts.OpenMultipleDocuments().createIntent(context, mimeTypes)
            } else {
                ActivityResultContracts.OpenDocument().createIntent(context, mimeTypes)
            }
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> = when {
        type == PickerType.ImageAndVideo && many ->
            ActivityResultContracts.PickMultipleVisualMedia((mode as PickerMode.Multiple).max).parseResult(resultCode, intent)
        type == PickerType.ImageAndVideo -> listOfNotNull(ActivityResultContracts.PickVisualMedia().parseResult(resultCode, intent))
        many -> ActivityResultContracts.OpenMultipleDocuments().parseResult(resultCode, intent)
        else -> listOfNotNull(ActivityResultContracts.OpenDocument().parseResult(resultCode, intent))
    }
}

private fun pickedFileOf(context: Context, uri: Uri): PickedFile {
    val filePath = uri.path
    if (uri.scheme == "file" && filePath != null) {
        val name = java.io.File(filePath).name
        return PickedFile(name, mimeTypeOf(name)) { filePath }
    }
    val resolver = context.contentResolver
    val name = runCatching {
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
    }.getOrNull() ?: uri.lastPathSegment?.substringAfterLast('/') ?: "picked"
    val mimeType = resolver.getType(uri) ?: mimeTypeOf(name)
    return PickedFile(name, mimeType) {
        val copy = java.io.File(context.cacheDir, "picked/${System.nanoTime()}_$name")
        copy.parentFile?.mkdirs()
        resolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        copy.path
    }
}

private fun mimeTypeOf(name: String): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase(Locale.ROOT))
