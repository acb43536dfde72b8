// The project's own small bridge for Compose Multiplatform's resource API (components-resources), whose real
// artifact reads the resource files and generated Res accessors that only its Gradle plugin makes: here a
// StringResource and a DrawableResource (md6, the Java files' name for it) are Android resources, and
// stringResource reads a string through Compose UI's Android resource function.
package org.jetbrains.compose.resources

import androidx.compose.runtime.Composable

/**
 * A plain class, not a data class, so two instances holding the same id are not equal.
 */
class StringResource(val id: Int)

/**
 * DrawableResource and md6 are one type, so either name can appear in a signature.
 */
typealias DrawableResource = unnamed.md6

/**
 * The id goes straight to Compose UI's stringResource; an id missing from the app's resources
 * throws there.
 */
@Composable
fun stringResource(resource: StringResource): String = androidx.compose.ui.res.stringResource(resource.id)
