// Stand-in for a library's shared flag under the name util.FlagHolder.
package util;

public final class FlagHolder {
    public static int value;

    private FlagHolder() {}
}
