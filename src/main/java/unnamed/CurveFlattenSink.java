/*
 * Turns a run of points into densely spaced points along quadratic Bézier curves and hands them to
 * another ock. a() starts a run and forwards its point unchanged. Each b() emits a curve from the
 * previous curve's end to the midpoint of the last and new points, with the last point as the
 * control. The same point objects are reused on every call, so the sink must not keep any point it
 * receives.
 */
package unnamed;

public final class CurveFlattenSink implements ock {
    public final ock sink;
    public final nck previousPoint;
    public final nck currentPoint;
    public final float tolerance;
    // Caching here instead to avoid allocating.
    public final nck midPoint;
    public final nck scratchPoint;

    public CurveFlattenSink(float tolerance, ock sink) {
        sink.getClass();
        this.tolerance = tolerance;
        this.sink = sink;
        this.previousPoint =
                new nck(0f, 0f, 0f, 7, null);
        this.currentPoint =
                new nck(0f, 0f, 0f, 7, null);
        this.midPoint =
                new nck(0f, 0f, 0f, 7, null);
        this.scratchPoint =
                new nck(0f, 0f, 0f, 7, null);
    }

    @Override
    public void a(nck point) {
        point.getClass();
        previousPoint.e(point);
        currentPoint.e(point);
        sink.a(point);
    }

    @Override
    public void b(nck point) {
        point.getClass();
        this.midPoint.g(((currentPoint.c() + point.c()) / 2));
        this.midPoint.h((currentPoint.d() + point.d()) / 2);
        this.midPoint.f(((currentPoint.b() + point.b()) / 2));

        float distance = previousPoint.a(
                midPoint);

        // Example: distance 2.5 and tolerance 1 give scale 3 and n = 15, so the loop emits 14
        // inner points and the midpoint makes 15. A distance of 0 gives n = 0, and only the
        // midpoint is sent.
        float scale = (float) Math.ceil(distance / tolerance);

        int segmentsPerStep = 5;

        int n = (int) scale * segmentsPerStep;

        // Quadratic Bezier from previousPoint through currentPoint (control) to midPoint
        for (int i = 1; i < n; i++) {
            float t = i / (float) n;
            float tSquared = t * t;
            float inverse = 1.0f - t;

            float inverseSquared = inverse * inverse;

            float cross = 2 * t * inverse;

            this.scratchPoint.g((tSquared * midPoint.c()) + (cross * currentPoint.c()) +
                    (inverseSquared * previousPoint.c())
            );

            this.scratchPoint.h((tSquared * midPoint.d()) + (cross * currentPoint.d()) +
                    (inverseSquared * previousPoint.d()));

            this.scratchPoint.f((tSquared * midPoint.b()) + (cross * currentPoint.b()) +
                    (inverseSquared * previousPoint.b()));
            sink.b(scratchPoint);
        }
        // The midpoint becomes the next curve's start, and the new point becomes its control.
        sink.b(midPoint);
        previousPoint.e(midPoint);
        currentPoint.e(point);
    }
}
