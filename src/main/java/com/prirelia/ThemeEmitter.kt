/*
 * A flow collector that applies each emitted theme mode to its activity.
 */
package com.prirelia

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ThemeMode

class ThemeEmitter(
    val activity: MainActivity
) : FlowCollector<ThemeMode> {
    override suspend fun emit(it: ThemeMode) {
        applyTheme(it)
    }
}
