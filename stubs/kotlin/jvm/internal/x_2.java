// Stand-in for Kotlin's Reflection helper under the obfuscated name kotlin.jvm.internal.x_2;
// Kotlin's Reflection does the work.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class x_2 {
    private x_2() {}

    public static KClass<?> a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
