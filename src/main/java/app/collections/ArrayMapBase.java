/*
 * Empty subclass that only carries IndexHelpers under another name.
 */
package app.collections;

public class ArrayMapBase extends IndexHelpers {
}
