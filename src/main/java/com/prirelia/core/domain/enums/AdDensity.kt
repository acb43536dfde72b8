// How densely the app shows ads: none, the normal amount, or the most (a banner in the editor too).
package com.prirelia.core.domain.enums

/**
 * Declared from fewest ads to most, so ordinals rise with density.
 */
enum class AdDensity { NONE, NORMAL, MAX }
