/*
 * Static flags (enabled starting true, active false), a fixed limit, and one shared instance.
 */
package unnamed;

public final class Settings {
    public static boolean active;
    public static boolean enabled;
    public static final int limit;
    public static final Settings instance;

    static {
        limit = 8;
        instance = new Settings();
        enabled = true;
    }
}
