/*
 * A draw-start callback that does nothing; its shared INSTANCE is what DrawingOwner.getOnDrawStart
 * returns by default.
 */
package unnamed;

public final class NoOpDrawScopeStart extends jda implements nc8 {
    public static final NoOpDrawScopeStart INSTANCE = new NoOpDrawScopeStart();

    public NoOpDrawScopeStart() {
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
