/*
 * A draw-end callback that does nothing; its shared INSTANCE is what DrawingOwner.getOnDrawEnd
 * returns by default.
 */
package unnamed;

public final class NoOpDrawScopeEnd extends jda implements nc8 {
    public static final NoOpDrawScopeEnd INSTANCE = new NoOpDrawScopeEnd();

    public NoOpDrawScopeEnd() {
        super(1);
    }

    public final void invoke(r08 scope) {}

    @Override
    public Object invoke(Object obj) {
        // The cast means any argument other than an r08 throws ClassCastException.
        invoke((r08) obj);
        return gpk.a;
    }
}
