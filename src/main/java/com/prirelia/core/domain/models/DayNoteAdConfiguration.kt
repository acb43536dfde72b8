// The editor's ad configuration: how densely ads are shown.
package com.prirelia.core.domain.models

import com.prirelia.core.domain.enums.AdDensity

/**
 * Wraps a single AdDensity; equality and copy come from the data class.
 */
data class DayNoteAdConfiguration(val adDensity: AdDensity)
