// Stand-in for an obfuscated string helper class (b_2) that the code calls under a package of
// androidx.browser, where no served jar has it.
package androidx.browser.browseractions;

public final class b_2 {
    private b_2() {}

    /** A builder holding first followed by second. */
    public static StringBuilder e(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
