/*
 * Describes a styled surface element: label, name, visibility, horizontal and vertical alignment,
 * weight, start and end colors, an optional list of items, and a color source that sets the paint
 * color when drawn. It can be deep-copied through the copy methods of its parts. It is encoded and
 * decoded with kotlinx.serialization under the serial name "st", using the short keys set up in
 * the serializer's descriptor. Encoding goes through write$Self, which leaves out fields still at
 * their defaults. Decoding collects fields plus a bit mask of those seen; the mask-taking
 * constructor then fills in defaults and rejects input that lacks the two required fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * In polymorphic JSON this subclass is identified by the value "st" under the discriminator key
 * "ty", which is set on the descriptor.
 */
@SerialName("st")
@Serializable
public final class SurfaceStyle extends StyleBase implements Copyable {
   /**
    * Holds one slot per serial element, indexed like the descriptor. Only element 8, the items
    * list, needs a serializer built at runtime, so the other slots stay null. PUBLICATION mode may
    * let racing threads each build the list serializer, but every caller sees one published
    * instance.
    */
   public static final Lazy[] lazySerializers = new Lazy[]{null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> defaultBrush$lambda$0()), null};
   public static final SurfaceStyle.Companion Companion = new SurfaceStyle.Companion((DefaultConstructorMarker)null);
   public static final int SLOT_COUNT = 8;
   public final String label;
   public final String name;
   public final boolean hidden;
   /**
    * Alignments are stored as raw bytes and are boxed into HorizontalAlignment and
    * VerticalAlignment only for serialization and for comparison with their defaults.
    */
   public final byte horizontalAlign;
   public final byte verticalAlign;
   public final float weight;
   public final Color startColor;
   public final Color endColor;
   /**
    * May be null. Both copy and the serializer keep null as null rather than turning it into an
    * empty list.
    */
   public final List items;
   /**
    * Resolved against the drawing size in draw to pick the paint color. It is a required serial
    * element with no default.
    */
   public final ColorSource transform;

   /**
    * Builds the serializer for the items list the first time slot 8 is read.
    */
   private static final KSerializer defaultBrush$lambda$0() {
      return new ArrayListSerializer(StyleItem.GeneratedSerializer.INSTANCE);
   }

   public static final Lazy[] getLazySerializers() {
      return lazySerializers;
   }

   /**
    * Stores every argument exactly as given, with no defaults and no checks.
    */
   public SurfaceStyle(String label, String name, boolean hidden, byte horizontalAlign, byte verticalAlign, float weight, Color startColor, Color endColor, List items, ColorSource transform) {
      super();
      this.label = label;
      this.name = name;
      this.hidden = hidden;
      this.horizontalAlign = horizontalAlign;
      this.verticalAlign = verticalAlign;
      this.weight = weight;
      this.startColor = startColor;
      this.endColor = endColor;
      this.items = items;
      this.transform = transform;
   }

   /**
    * Used by deserialization: bit i of seen1 is set when element i was read, and each unset
    * optional element gets its default. Example: seen1 = 641 (bits 0, 7 and 9) keeps the decoded
    * label, end color and transform, and sets the rest to null, false, the alignment defaults, 0.0
    * and the default color.
    */
   public SurfaceStyle(int seen1, String label, String name, boolean hidden, HorizontalAlignment horizontalAlign, VerticalAlignment verticalAlign, float weight, Color startColor, Color endColor, List items, ColorSource transform, SerializationConstructorMarker serializationConstructorMarker) {
      super();
      // Elements 7 ("w") and 9 ("c") are required.
      if ((640 & seen1) != 640) {
         PluginExceptions.throwMissingFieldException(seen1, 640, SurfaceStyle.GeneratedSerializer.INSTANCE.getDescriptor());
      }

      if ((seen1 & 1) == 0) {
         this.label = null;
      } else {
         this.label = label;
      }

      if ((seen1 & 2) == 0) {
         this.name = null;
      } else {
         this.name = name;
      }

      if ((seen1 & 4) == 0) {
         this.hidden = false;
      } else {
         this.hidden = hidden;
      }

      if ((seen1 & 8) == 0) {
         this.horizontalAlign = HorizontalAlignment.Companion.getDefault();
      } else {
         // Decoded alignments arrive boxed and are unboxed back to the stored byte form.
         this.horizontalAlign = horizontalAlign.unbox();
      }

      if ((seen1 & 16) == 0) {
         this.verticalAlign = VerticalAlignment.Companion.getDefault();
      } else {
         this.verticalAlign = verticalAlign.unbox();
      }

      if ((seen1 & 32) == 0) {
         this.weight = 0.0F;
      } else {
         this.weight = weight;
      }

      if ((seen1 & 64) == 0) {
         this.startColor = ColorDefaults.defaultColor(Color.Companion);
      } else {
         this.startColor = startColor;
      }

      // End color and transform are taken without a mask check, because the required-field check
      // above already guarantees that bits 7 and 9 are set.
      this.endColor = endColor;
      if ((seen1 & 256) == 0) {
         this.items = null;
      } else {
         this.items = items;
      }

      this.transform = transform;
   }

   /**
    * Marker overload that only delegates; copy calls it with a null marker.
    */
   public SurfaceStyle(String label, String name, boolean hidden, byte horizontalAlign, byte verticalAlign, float weight, Color startColor, Color endColor, List items, ColorSource transform, DefaultConstructorMarker marker) {
      this(label, name, hidden, horizontalAlign, verticalAlign, weight, startColor, endColor, items, transform);
   }

   /**
    * Marker overload called by deserialize; it forwards everything unchanged to the mask-taking
    * constructor.
    */
   public SurfaceStyle(int seen1, String label, String name, boolean hidden, HorizontalAlignment horizontalAlign, VerticalAlignment verticalAlign, float weight, Color startColor, Color endColor, List items, ColorSource transform, SerializationConstructorMarker serializationConstructorMarker, DefaultConstructorMarker marker) {
      this(seen1, label, name, hidden, horizontalAlign, verticalAlign, weight, startColor, endColor, items, transform, serializationConstructorMarker);
   }

   public String getLabel() {
      return this.label;
   }

   @Override
   public String getName() {
      return this.name;
   }

   @Override
   public boolean isHidden() {
      return this.hidden;
   }

   @Override
   public byte getHorizontalAlign() {
      return this.horizontalAlign;
   }

   @Override
   public byte getVerticalAlign() {
      return this.verticalAlign;
   }

   @Override
   public float getWeight() {
      return this.weight;
   }

   @Override
   public Color getStartColor() {
      return this.startColor;
   }

   @Override
   public Color getEndColor() {
      return this.endColor;
   }

   @Override
   public List getItems() {
      return this.items;
   }

   /**
    * Builds a new SurfaceStyle that shares the strings and primitive fields. For its colors, items
    * and transform it takes the results of copyColor, copyItem and copySource.
    */
   @Override
   public Copyable copy() {
      String label = this.getLabel();
      String name = this.getName();
      boolean hidden = this.isHidden();
      byte horizontalAlign = this.getHorizontalAlign();
      byte verticalAlign = this.getVerticalAlign();
      float weight = this.getWeight();
      Color startColor = this.getStartColor().copyColor();
      Color endColor = this.getEndColor().copyColor();
      List items = this.getItems();
      ArrayList itemCopies;
      if (items != null) {
         Iterable iterable = (Iterable)items;
         // The new list is sized to the current item count and keeps the items in order. The
         // fallback of 10 in collectionSizeOrDefault applies only to an iterable that is not a
         // collection.
         itemCopies = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
         Iterator iterator = iterable.iterator();

         while(iterator.hasNext()) {
            StyleItem it = (StyleItem)iterator.next();
            itemCopies.add(it.copyItem());
         }
      } else {
         // A null item list stays null in the copy.
         itemCopies = null;
      }

      ColorSource transformCopy = this.transform.copySource();
      return new SurfaceStyle(label, name, hidden, horizontalAlign, verticalAlign, weight, startColor, endColor, itemCopies, transformCopy, (DefaultConstructorMarker)null);
   }

   /**
    * Sets the paint color from the transform, resolved for this size. This comes before super.draw
    * so the color is already on the paint when the base drawing runs.
    */
   @Override
   public void draw(RenderCanvas canvas, float[] matrix, float opacity, Size size) {
      this.getPaint().setColor(ColorConverter.toArgb(this.transform.resolveColor(size)));
      super.draw(canvas, matrix, opacity, size);
   }

   /**
    * Writes each optional element only when it differs from the default that the deserializing
    * constructor would restore, or when the format asks for defaults. Elements 7 and 9 are written
    * every time because decoding requires them.
    */
   public static final void write$Self(SurfaceStyle self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Lazy[] serializers = lazySerializers;
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.getLabel() != null) {
         output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.getLabel());
      }

      if (output.shouldEncodeElementDefault(serialDesc, 1) || self.getName() != null) {
         output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.getName());
      }

      // False is the default, so hidden is written only when it is true.
      if (output.shouldEncodeElementDefault(serialDesc, 2) || self.isHidden()) {
         output.encodeBooleanElement(serialDesc, 2, self.isHidden());
      }

      if (output.shouldEncodeElementDefault(serialDesc, 3) || !HorizontalAlignment.equalsImpl(self.getHorizontalAlign(), HorizontalAlignment.Companion.getDefault())) {
         output.encodeSerializableElement(serialDesc, 3, HorizontalAlignment.GeneratedSerializer.INSTANCE, HorizontalAlignment.box(self.getHorizontalAlign()));
      }

      if (output.shouldEncodeElementDefault(serialDesc, 4) || !VerticalAlignment.equalsImpl(self.getVerticalAlign(), VerticalAlignment.Companion.getDefault())) {
         output.encodeSerializableElement(serialDesc, 4, VerticalAlignment.GeneratedSerializer.INSTANCE, VerticalAlignment.box(self.getVerticalAlign()));
      }

      // Float.compare is used rather than ==, so -0.0 counts as different from the default 0.0 and
      // is written, while 0.0 is skipped.
      if (output.shouldEncodeElementDefault(serialDesc, 5) || Float.compare(self.getWeight(), 0.0F) != 0) {
         output.encodeFloatElement(serialDesc, 5, self.getWeight());
      }

      if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.getStartColor(), ColorDefaults.defaultColor(Color.Companion))) {
         output.encodeSerializableElement(serialDesc, 6, ColorSerializer.INSTANCE, self.getStartColor());
      }

      output.encodeSerializableElement(serialDesc, 7, ColorSerializer.INSTANCE, self.getEndColor());
      if (output.shouldEncodeElementDefault(serialDesc, 8) || self.getItems() != null) {
         // Uses the lazily built list serializer from slot 8. A null list is left out unless
         // defaults are requested.
         output.encodeNullableSerializableElement(serialDesc, 8, (SerializationStrategy)serializers[8].getValue(), self.getItems());
      }

      output.encodeSerializableElement(serialDesc, 9, ColorSourceSerializer.INSTANCE, self.transform);
   }

   /**
    * Serializer singleton whose descriptor lists ten elements, in the same order as the
    * constructor parameters and the bits of the seen mask.
    */
   public static final class GeneratedSerializer implements PluginSerializer {
      public static final SurfaceStyle.GeneratedSerializer INSTANCE;
      public static final int SIZE;
      private static final SerialDescriptor descriptor;

      /**
       * Returns the element serializers in descriptor index order. Label, name and items are
       * wrapped as nullable so that an explicit null decodes without error.
       */
      @Override
      public KSerializer[] childSerializers() {
         Lazy[] serializers = SurfaceStyle.getLazySerializers();
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         KSerializer labelSerializer = BuiltinSerializers.nullable(stringSerializer);
         KSerializer nameSerializer = BuiltinSerializers.nullable(stringSerializer);
         KSerializer itemsSerializer = BuiltinSerializers.nullable((KSerializer)serializers[8].getValue());
         return new KSerializer[]{labelSerializer, nameSerializer, BooleanSerializer.INSTANCE, HorizontalAlignment.GeneratedSerializer.INSTANCE, VerticalAlignment.GeneratedSerializer.INSTANCE, FloatSerializer.INSTANCE, ColorSerializer.INSTANCE, ColorSerializer.INSTANCE, itemsSerializer, ColorSourceSerializer.INSTANCE};
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public SurfaceStyle deserialize(Decoder decoder) {
         SerialDescriptor desc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(desc);
         Lazy[] serializers = SurfaceStyle.getLazySerializers();
         ColorSource transform = null;
         List items;
         String name;
         Color endColor;
         Color startColor;
         float weight;
         HorizontalAlignment horizontalAlign;
         VerticalAlignment verticalAlign;
         boolean hidden;
         int seen;
         String label;
         // Sequential mode reads all ten elements in order, so every bit is marked as seen: 1023
         // is bits 0 through 9.
         if (input.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            label = (String)input.decodeNullableSerializableElement(desc, 0, stringSerializer, null);
            name = (String)input.decodeNullableSerializableElement(desc, 1, stringSerializer, null);
            hidden = input.decodeBooleanElement(desc, 2);
            horizontalAlign = (HorizontalAlignment)input.decodeSerializableElement(desc, 3, HorizontalAlignment.GeneratedSerializer.INSTANCE, null);
            verticalAlign = (VerticalAlignment)input.decodeSerializableElement(desc, 4, VerticalAlignment.GeneratedSerializer.INSTANCE, null);
            weight = input.decodeFloatElement(desc, 5);
            ColorSerializer colorSerializer = ColorSerializer.INSTANCE;
            startColor = (Color)input.decodeSerializableElement(desc, 6, colorSerializer, null);
            endColor = (Color)input.decodeSerializableElement(desc, 7, colorSerializer, null);
            items = (List)input.decodeNullableSerializableElement(desc, 8, (DeserializationStrategy)serializers[8].getValue(), null);
            transform = (ColorSource)input.decodeSerializableElement(desc, 9, ColorSourceSerializer.INSTANCE, null);
            seen = 1023;
         } else {
            // Starts from the same defaults the constructor uses. Fields that are never read keep
            // these values, and their seen bits stay clear.
            weight = 0.0F;
            boolean readMore = true;
            seen = 0;
            hidden = false;
            items = null;
            verticalAlign = null;
            horizontalAlign = null;
            startColor = null;
            endColor = null;
            name = null;
            label = null;

            while(readMore) {
               // Elements may arrive in any order and may repeat. The current value is passed as
               // the previous value, so a repeated element is decoded with the earlier value
               // available.
               int index = input.decodeElementIndex(desc);
               switch(index) {
               // An index of -1 means no elements remain.
               case -1:
                  readMore = false;
                  break;
               case 0:
                  label = (String)input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, label);
                  seen |= 1;
                  break;
               case 1:
                  name = (String)input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
                  seen |= 2;
                  break;
               case 2:
                  hidden = input.decodeBooleanElement(desc, 2);
                  seen |= 4;
                  break;
               case 3:
                  horizontalAlign = (HorizontalAlignment)input.decodeSerializableElement(desc, 3, HorizontalAlignment.GeneratedSerializer.INSTANCE, horizontalAlign);
                  seen |= 8;
                  break;
               case 4:
                  verticalAlign = (VerticalAlignment)input.decodeSerializableElement(desc, 4, VerticalAlignment.GeneratedSerializer.INSTANCE, verticalAlign);
                  seen |= 16;
                  break;
               case 5:
                  weight = input.decodeFloatElement(desc, 5);
                  seen |= 32;
                  break;
               case 6:
                  startColor = (Color)input.decodeSerializableElement(desc, 6, ColorSerializer.INSTANCE, startColor);
                  seen |= 64;
                  break;
               case 7:
                  endColor = (Color)input.decodeSerializableElement(desc, 7, ColorSerializer.INSTANCE, endColor);
                  seen |= 128;
                  break;
               case 8:
                  items = (List)input.decodeNullableSerializableElement(desc, 8, (DeserializationStrategy)serializers[8].getValue(), items);
                  seen |= 256;
                  break;
               case 9:
                  transform = (ColorSource)input.decodeSerializableElement(desc, 9, ColorSourceSerializer.INSTANCE, transform);
                  seen |= 512;
                  break;
               default:
                  // An index outside 0 to 9 is reported through unknownField; the return after it
                  // is reached only if that call returns.
                  SerializationErrors.unknownField(index);
                  return null;
               }
            }
         }

         // The structure is closed before construction, so a missing-field exception from the
         // constructor comes only after all input has been consumed.
         input.endStructure(desc);
         return new SurfaceStyle(seen, label, name, hidden, horizontalAlign, verticalAlign, weight, startColor, endColor, items, transform, (SerializationConstructorMarker)null, (DefaultConstructorMarker)null);
      }

      /**
       * Encodes by opening the structure, writing the fields through write$Self, then closing the
       * structure.
       */
      public final void serialize(Encoder encoder, SurfaceStyle value) {
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         SurfaceStyle.write$Self(value, output, desc);
         output.endStructure(desc);
      }

      /**
       * Untyped entry point required by the serializer interface; it casts the value and forwards
       * it.
       */
      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (SurfaceStyle)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginSerializer.super.typeParametersSerializers();
      }

      static {
         INSTANCE = new SurfaceStyle.GeneratedSerializer();
         // Ten elements with short keys, and the boolean marks each one as optional. Only "w" (end
         // color) and "c" (transform) are required, matching the mask 640 checked in the
         // constructor.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("st", INSTANCE, 10);
         serialDescriptor.addElement("mn", true);
         serialDescriptor.addElement("nm", true);
         serialDescriptor.addElement("hd", true);
         serialDescriptor.addElement("lc", true);
         serialDescriptor.addElement("lj", true);
         serialDescriptor.addElement("ml", true);
         serialDescriptor.addElement("o", true);
         serialDescriptor.addElement("w", false);
         serialDescriptor.addElement("d", true);
         serialDescriptor.addElement("c", false);
         // Attaches a JsonClassDiscriminator so that JSON polymorphic handling reads the subtype
         // name from the "ty" key.
         serialDescriptor.pushClassAnnotation(new JsonClassDiscriminator() {
            @Override
            public final Class annotationType() {
               return JsonClassDiscriminator.class;
            }

            @Override
            public final String discriminator() {
               return "ty";
            }

            // Equality depends only on the discriminator value, as the annotation contract
            // expects.
            @Override
            public final boolean equals(Object other) {
               if (!(other instanceof JsonClassDiscriminator)) {
                  return false;
               } else {
                  JsonClassDiscriminator otherDiscriminator = (JsonClassDiscriminator)other;
                  return !Intrinsics.areEqual(this.discriminator(), otherDiscriminator.discriminator()) ? false : true;
               }
            }

            @Override
            public final int hashCode() {
               return "ty".hashCode() ^ 0x2a300764;
            }

            @Override
            public final String toString() {
               return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + "ty" + ")";
            }
         });
         descriptor = serialDescriptor;
         SIZE = 8;
      }
   }

   /**
    * Entry point for getting the serializer from Java; it returns the shared GeneratedSerializer.
    */
   public static final class Companion {
      public Companion() {
      }

      public final KSerializer serializer() {
         return SurfaceStyle.GeneratedSerializer.INSTANCE;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
