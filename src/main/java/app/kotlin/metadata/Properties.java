/*
 * Holds a parent reference and flags decoded from a bit mask.
 */
package app.kotlin.metadata;

public final class Properties {

    /**
     * Inner mask 255 sets every bit, leaving all references null; outer 238 lacks 0x10 and 0x01,
     * so parent, defaults and fallback all point to the inner instance.
     */
    public static final Properties DEFAULT = new Properties(new Properties(null, 255), 238);

    public final Properties parent;
    public final boolean inherit;
    public final Properties defaults;
    public final Properties fallback;
    public final boolean enabled;
    public final boolean flag;

    /**
     * Bit 0x10 clears the parent before 0x40 and 0x80 copy it into defaults and fallback; enabled
     * is always false.
     */
    public Properties(Properties properties, int mask) {
        if ((mask & 0x10) != 0) {
            properties = null;
        }
        boolean inheritParent = (mask & 0x20) != 0;
        Properties fallbackParent = (mask & 0x40) != 0 ? properties : null;
        Properties fallbackFallback = (mask & 0x80) != 0 ? properties : null;

        this.flag = (mask & 0x01) != 0;
        this.enabled = false;
        this.parent = properties;
        this.inherit = inheritParent;
        this.defaults = fallbackParent;
        this.fallback = fallbackFallback;
    }
}
