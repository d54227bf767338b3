/*
 * Orders country names by plain String.compareTo, which is case-sensitive, so "Zambia" sorts
 * before "albania".
 */
package app.chat.support

object CountryNameComparator : Comparator<String> {
    override fun compare(name1: String, name2: String) = name1.compareTo(name2)
}
