/*
 * Checks CurveFlattenSink, which takes points one at a time and, for each new one, passes on
 * points along a curve that ends at the midpoint between it and the previous point, with the
 * previous point as the control. The test records what reaches the callback object, in order, as
 * formatted text.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class CurveFlattenSinkTest {
    @Test
    fun eachPointIsReplacedByPointsOnTheCurveToTheMidpoint() {
        val out = mutableListOf<String>()
        val sink = CurveFlattenSink(1f, object : ock {
            override fun a(start: nck) { out += "a ${start.c()},${start.d()}" }
            override fun b(next: nck) { out += "%.2f,%.2f,%.2f".format(next.c(), next.d(), next.b()) }
        })
        sink.a(nck(0f, 0f, 2f))
        // The first midpoint (1,0) lies 1 away: 5 points, on a straight line with quadratic spacing.
        sink.b(nck(2f, 0f, 2f))
        // The first point is passed on as is; the midpoint of 0 and 2 is 1, reached in 5 steps at
        // 0.04, 0.16, 0.36, 0.64 and 1, the squares of 0.2 to 1.
        assertEquals(listOf("a 0.0,0.0", "0.04,0.00,2.00", "0.16,0.00,2.00", "0.36,0.00,2.00", "0.64,0.00,2.00", "1.00,0.00,2.00"), out)
        out.clear()
        // A corner: from (1,0) through the control (2,0) to the midpoint (2,1), 1.41 away: 10 points.
        sink.b(nck(2f, 2f, 4f))
        assertEquals(10, out.size)
        assertEquals(listOf("1.75,0.25,2.25", "2.00,1.00,3.00"), listOf(out[4], out[9]))
    }
}
