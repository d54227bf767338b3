// Stand-in for the country picker library's country under the name app.country.CountryInfo: its
// dial code, name, ISO locale, flag drawable and sort key (pinyin).
package app.country

class CountryInfo(
    @JvmField val code: Int,
    @JvmField val name: String,
    @JvmField val locale: String,
    @JvmField val flag: Int,
    @JvmField val pinyin: String
)
