package com.prirelia.core.domain.enums

/** A quote's text size, as its analytics event names it. The quote screen that offers the sizes is not in the source. */
enum class TextSize

/** A quote's text alignment, as its analytics event names it. The quote screen that offers them is not in the source. */
enum class TextAlign
