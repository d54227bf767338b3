// Stand-in for the standard library's platform random source under the name random.RandomProvider.
package random

abstract class RandomProvider {
    abstract fun random(): java.util.Random
}
