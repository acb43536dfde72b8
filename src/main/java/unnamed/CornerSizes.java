/*
 * Builds fu3 corner size values: one shared instance that returns 0.0f for any size and density,
 * plus factories that wrap a percent in v9d or a size in sl5.
 */
package unnamed;

public abstract class CornerSizes
{
    public static final fu3 ZeroCornerSize;
    
    static {
        ZeroCornerSize = new fu3() {
            @Override
            public float a(final long size, final zb5 density) {
                return 0.0f;
            }
            
            @Override
            public String toString() {
                return "ZeroCornerSize";
            }
        };
    }
    
    public static final fu3 percentCornerSize(final int percent) {
        return new v9d(percent);
    }
    
    public static final fu3 dpCornerSize(final float size) {
        return new sl5(size, null);
    }
}
