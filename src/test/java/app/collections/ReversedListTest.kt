/*
 * Checks a list view that maps view index i to backing index size - 1 - i, so every read and write
 * through it lands at the mirrored position.
 */
package app.collections

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReversedListTest {
    @Test
    fun positionsAreMirroredOntoTheBackingList() {
        val backing = arrayListOf("a", "b", "c")
        val view = ReversedList<String>(backing)
        assertEquals(listOf("c", "b", "a"), view.toList())
        view.add(0, "d")
        // Inserting at view index 0 appends to the backing list, and inserting at view.size puts
        // the element at the backing list's front.
        view.add(view.size, "z")
        assertEquals(listOf("z", "a", "b", "c", "d"), backing)
        assertEquals("d", (view as MutableList<String>).removeAt(0))
        view[0] = "C"
        assertEquals(listOf("z", "a", "b", "C"), backing)
        // The size is now 4, so 5 is past the last position an insert may use, and the call
        // throws.
        assertThrows(IndexOutOfBoundsException::class.java) { view.add(5, "x") }
    }
}
