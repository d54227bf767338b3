/*
 * Checks a persistent map in which every put returns a new map. It uses two keys whose String
 * hashes are equal, so both land under one hash.
 */
package app.collections

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersistentMapTest {
    @Test
    fun collidingKeysShareABucketAndAReplacedKeyKeepsTheSize() {
        // "Aa" and "BB" have the same hash
        val one = PersistentMap.EMPTY.put("Aa", 1)
        // Each put leaves the earlier map unchanged, so one, two and replaced can all be checked
        // afterwards.
        val two = one.put("BB", 2)
        val replaced = two.put("Aa", 3)
        assertEquals(listOf(1, 2, 2), listOf(one.size, two.size, replaced.size))
        fun bucket(map: PersistentMap<*, *>) = map.root.a.a("Aa".hashCode().toLong())!!.toList()
        // The newest insert comes first in the shared list. Replacing Aa moves it to the front
        // with value 3, while two still holds Aa with 1.
        assertEquals(listOf(Entry<String, Int>("Aa", 3), Entry<String, Int>("BB", 2)), bucket(replaced))
        assertEquals(listOf(Entry<String, Int>("BB", 2), Entry<String, Int>("Aa", 1)), bucket(two))
    }
}
