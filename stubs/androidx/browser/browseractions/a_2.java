// Stand-in for an obfuscated string helper class (a_2) that the code calls under a package of
// androidx.browser, where no served jar has it.
package androidx.browser.browseractions;

public final class a_2 {
    private a_2() {}

    /** A builder holding prefix, value and suffix, as "Position index 4 must be in range [". */
    public static StringBuilder g(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
