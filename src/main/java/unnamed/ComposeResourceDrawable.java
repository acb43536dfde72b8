/*
 * Adapts a held md6 resource to the cfd interface by producing an x2d painter through wf9.p.
 */
package unnamed;

public final class ComposeResourceDrawable implements cfd {
    public final md6 resource;

    public ComposeResourceDrawable(md6 resource) {
        this.resource = resource;
    }

    @Override
    public x2d asPainter(ze3 composer, int $changed) {
        composer.W(1122313885);
        // qf3.m and qf3.l are each called only when qf3.j returns true.
        if (qf3.j()) {
            qf3.m(1122313885, $changed, -1, "chaintech.videoplayer.util.ComposeResourceDrawable.asPainter (ComposeResourceDrawable.kt:13)");
        }
        x2d painter = wf9.p(this.resource, composer, 0);
        if (qf3.j()) {
            qf3.l();
        }
        composer.Q();
        return painter;
    }
}
