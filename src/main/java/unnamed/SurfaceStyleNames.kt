// The Lottie shape types under the names SurfaceStyle (the stroke shape "st") uses: StyleBase is the base
// stroke shape (its paint and draw), Copyable a shape that copies itself, Color an animated number (opacity,
// stroke width), ColorSource an animated colour, StyleItem a stroke dash, HorizontalAlignment and
// VerticalAlignment the line cap and line join, RenderCanvas and Size what draw takes. PluginSerializer,
// PluginExceptions, BuiltinSerializers and SerializationErrors are kotlinx.serialization's generated-serializer
// helpers. Animated values are read in their static form ("a": 0, "k": value).
@file:OptIn(InternalSerializationApi::class)

package unnamed

import android.graphics.Matrix
import android.graphics.Paint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.float
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.add

// --- kotlinx.serialization helpers ---

interface PluginSerializer<T> : GeneratedSerializer<T>

/**
 * Forwards to the library. seen is the bitmask of the fields decoded and goldenMask that of the
 * required ones; the call throws MissingFieldException naming those that are required but not
 * seen.
 */
object PluginExceptions {
    @JvmStatic
    fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Unit =
        kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
}

object BuiltinSerializers {
    /**
     * Wraps serializer so a null value is encoded and decoded as JSON null.
     */
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}

object SerializationErrors {
    /**
     * Always throws, so callers can use it where a value is expected.
     */
    @JvmStatic
    fun unknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
}

// --- the shape ---

interface Copyable {
    fun copy(): Copyable
}

class Size(val width: Float, val height: Float)

class RenderCanvas(@JvmField val canvas: android.graphics.Canvas)

/** The base stroke shape: strokes the shape's bounds with its width, opacity and paint colour. */
abstract class StyleBase {
    /**
     * One Paint per shape, reused by every draw. Each draw resets its width, miter, alpha, cap and
     * join, but never its colour; it draws strokes only.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    abstract val name: String?
    abstract val isHidden: Boolean
    /**
     * A cap code: 1 butt, 3 square, anything else round.
     */
    abstract val horizontalAlign: Byte
    /**
     * A join code: 1 miter, 3 bevel, anything else round.
     */
    abstract val verticalAlign: Byte
    abstract val weight: Float
    abstract val startColor: Color
    abstract val endColor: Color
    abstract val items: List<*>?

    open fun draw(canvas: RenderCanvas, matrix: FloatArray, opacity: Float, size: Size) {
        // A hidden shape draws nothing and leaves paint untouched.
        if (isHidden) return
        // endColor's value is the stroke width, and weight is the miter limit.
        paint.strokeWidth = endColor.value
        paint.strokeMiter = weight
        // startColor's value is an opacity from 0 to 100, scaled by the caller's opacity: 50 with
        // opacity 0.8 gives 0.4 × 255 = 102. Results outside 0..255 are clamped.
        paint.alpha = (startColor.value / 100f * opacity * 255).toInt().coerceIn(0, 255)
        // Code 2, the default, and any unknown code both give a round cap; the same holds for the
        // join.
        paint.strokeCap = when (horizontalAlign.toInt()) { 1 -> Paint.Cap.BUTT; 3 -> Paint.Cap.SQUARE; else -> Paint.Cap.ROUND }
        paint.strokeJoin = when (verticalAlign.toInt()) { 1 -> Paint.Join.MITER; 3 -> Paint.Join.BEVEL; else -> Paint.Join.ROUND }
        // save and restore keep the concatenated matrix from affecting later drawing on the same
        // canvas.
        canvas.canvas.save()
        // setValues reads the first nine values as a 3×3 matrix in row-major order; a shorter
        // array throws.
        canvas.canvas.concat(Matrix().apply { setValues(matrix) })
        // The stroked rectangle spans the shape's bounds, from the origin to size, in the
        // transformed space.
        canvas.canvas.drawRect(0f, 0f, size.width, size.height, paint)
        canvas.canvas.restore()
    }
}

/** An animated number in its static form. */
data class Color(val value: Float) {
    fun copyColor() = Color(value)

    companion object
}

/**
 * The companion parameter only picks the overload; the result is always an opacity of 100.
 */
object ColorDefaults {
    /** Full opacity. */
    @JvmStatic
    fun defaultColor(companion: Color.Companion) = Color(100f)
}

object ColorSerializer : KSerializer<Color> {
    /**
     * The descriptor is JsonObject's because the value is read as a whole object; the casts make
     * these serializers work with a Json format only.
     */
    override val descriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): Color {
        val k = (decoder as JsonDecoder).decodeJsonElement().jsonObject.getValue("k")
        // k holds the number either bare or as the first item of an array: {"a":0,"k":[4]} and
        // {"a":0,"k":4} both give 4. A missing k, or a first item that is not a primitive, throws.
        return Color(if (k is kotlinx.serialization.json.JsonArray) k[0].jsonPrimitive.float else k.jsonPrimitive.float)
    }

    /**
     * Always writes the static form: a as 0 and k as the bare number.
     */
    override fun serialize(encoder: Encoder, value: Color) =
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject { put("a", 0); put("k", value.value) })
}

/** An animated colour in its static form: red, green, blue and alpha from 0 to 1. */
data class ColorSource(val rgba: List<Float>) {
    /**
     * toList copies the list, so the copy does not share it with the original.
     */
    fun copySource() = ColorSource(rgba.toList())

    /** The colour as a packed Compose colour. */
    fun resolveColor(size: Size): Long =
        androidx.compose.ui.graphics.Color(rgba[0], rgba[1], rgba[2], rgba.getOrElse(3) { 1f }).value.toLong()
}

object ColorSourceSerializer : KSerializer<ColorSource> {
    override val descriptor = JsonObject.serializer().descriptor

    /**
     * k must be an array of numbers; any other shape throws.
     */
    override fun deserialize(decoder: Decoder) = ColorSource(
        (decoder as JsonDecoder).decodeJsonElement().jsonObject.getValue("k").jsonArray.map { it.jsonPrimitive.float }
    )

    override fun serialize(encoder: Encoder, value: ColorSource) =
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            put("a", 0)
            putJsonArray("k") { value.rgba.forEach { add(it) } }
        })
}

/** A stroke dash: its kind ("d" dash, "g" gap, "o" offset) and length. */
@Serializable
data class StyleItem(@SerialName("n") val kind: String, @SerialName("v") val length: JsonObject) {
    /**
     * The data-class copy; length is the same JsonObject, which is immutable.
     */
    fun copyItem() = copy()

    /**
     * Delegates to the plugin-made serializer, which reads kind from "n" and length from "v".
     */
    object GeneratedSerializer : KSerializer<StyleItem> by serializer()
}

/** The line cap (1 butt, 2 round, 3 square). */
class HorizontalAlignment(private val value: Byte) {
    fun unbox() = value

    companion object {
        /**
         * 2, the round cap, which draw also uses for unknown codes.
         */
        fun getDefault(): Byte = 2

        @JvmStatic
        fun box(value: Byte) = HorizontalAlignment(value)

        @JvmStatic
        fun equalsImpl(a: Byte, b: Byte) = a == b
    }

    object GeneratedSerializer : KSerializer<HorizontalAlignment> {
        /**
         * Encoded as a bare number, e.g. 2 for round.
         */
        override val descriptor = PrimitiveSerialDescriptor("lc", PrimitiveKind.BYTE)
        override fun deserialize(decoder: Decoder) = HorizontalAlignment(decoder.decodeByte())
        override fun serialize(encoder: Encoder, value: HorizontalAlignment) = encoder.encodeByte(value.value)
    }
}

/** The line join (1 miter, 2 round, 3 bevel). */
class VerticalAlignment(private val value: Byte) {
    fun unbox() = value

    companion object {
        /**
         * 2, the round join.
         */
        fun getDefault(): Byte = 2

        @JvmStatic
        fun box(value: Byte) = VerticalAlignment(value)

        @JvmStatic
        fun equalsImpl(a: Byte, b: Byte) = a == b
    }

    object GeneratedSerializer : KSerializer<VerticalAlignment> {
        /**
         * Encoded as a bare number, e.g. 1 for miter.
         */
        override val descriptor = PrimitiveSerialDescriptor("lj", PrimitiveKind.BYTE)
        override fun deserialize(decoder: Decoder) = VerticalAlignment(decoder.decodeByte())
        override fun serialize(encoder: Encoder, value: VerticalAlignment) = encoder.encodeByte(value.value)
    }
}
