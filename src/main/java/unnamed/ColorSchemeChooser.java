/*
 * Chooses between two color scheme suppliers. The Companion singleton's pickColorScheme tests
 * cz1.g.a(), reads only the supplier it picks and casts that value to ty1.
 */
package unnamed;

public abstract class ColorSchemeChooser
{
    public static final Companion Companion;
    
    static {
        Companion = new Companion(null);
    }
    
    public static final class Companion
    {
        public Companion(final s15 marker) {
            this();
        }
        
        public final ty1 pickColorScheme(final h2e saverColorScheme, final h2e apiColorScheme) {
            // When this is true, saverColorScheme.get() is never called; when false,
            // apiColorScheme.get() is never called.
            if (cz1.g.a()) {
                final Object value = apiColorScheme.get();
                return (ty1)value;
            }
            final Object value2 = saverColorScheme.get();
            return (ty1)value2;
        }
        
        public Companion() {
        }
    }
}
