// Stand-in for kotlinx.coroutines' state flow under its obfuscated name.
package db;

public interface j_2<T> extends f_2<T> {
}
