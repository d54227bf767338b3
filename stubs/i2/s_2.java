// Stand-in for the media player's repeat-mode-changed listener event under the obfuscated name i2.s_2.
package i2;

public final class s_2 {
}
