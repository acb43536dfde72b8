/*
 * Only setVisible and isVisible must be implemented. Every other getter returns a shared default:
 * u18.b.c(), a no-op draw callback or the all-NaN bounds. Every setter discards its argument, so
 * an implementer that overrides a setter must also override the matching getter for the value to
 * be seen.
 */
package unnamed;

public interface DrawingOwner {

    Defaults Companion = Defaults.INSTANCE;

    default u18 getBackgroundStyle() {
        return u18.b.c();
    }

    default void setOnLayout(nc8 onLayout) {
    }

    default u18 getBorderStyle() {
        return u18.b.c();
    }

    default u18 getForeground() {
        return u18.b.c();
    }

    default fje getBounds() {
        return Companion.getEmptyBounds();
    }

    default void setBounds(fje bounds) {
    }

    default u18 getClip() {
        return u18.b.c();
    }

    default u18 getContentPadding() {
        return u18.b.c();
    }

    default nc8 getOnDrawEnd() {
        return NoOpDrawScopeEnd.INSTANCE;
    }

    default nc8 getOnDrawStart() {
        return NoOpDrawScopeStart.INSTANCE;
    }

    default u18 getOutline() {
        return u18.b.c();
    }

    default u18 getOverlay() {
        return u18.b.c();
    }

    default u18 getShadowStyle() {
        return u18.b.c();
    }

    default void setOnDraw(nc8 onDraw) {
    }

    void setVisible(boolean visible);

    boolean isVisible();

    public final static class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        /**
         * One instance, with NaN in all four fields, shared by every default getBounds call.
         */
        public static final fje emptyBounds =
                new fje(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

        public final fje getEmptyBounds() {
            return emptyBounds;
        }
    }
}
