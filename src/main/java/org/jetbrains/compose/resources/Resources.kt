// The project's own small bridge for Compose Multiplatform's resource API (components-resources), whose real
// artifact reads the resource files and generated Res accessors that only its Gradle plugin makes: here a
// StringResource and a DrawableResource (md6, the decompiled files' name for it) are Android resources, and
// stringResource / painterResource read them through Compose UI's Android resource functions.
package org.jetbrains.compose.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

class StringResource(val id: Int)

typealias DrawableResource = unnamed.md6

@Composable
fun stringResource(resource: StringResource): String = androidx.compose.ui.res.stringResource(resource.id)

@Composable
fun painterResource(resource: DrawableResource): Painter = androidx.compose.ui.res.painterResource(resource.id)
