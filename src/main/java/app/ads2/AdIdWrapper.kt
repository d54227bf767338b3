/*
 * Pairs an AdConfig with a placement for value equality; placement is always null here, so equals
 * and hashCode depend on adIds alone, with hashCode being 31 times that of adIds.
 */
package app.ads2

/**
 * 广告id和对应广告id的加载占位符
 */
class AdIdWrapper(val adIds: AdConfig) {
  val placement: AdConfig? = null

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o == null || javaClass != o.javaClass) return false
    val that = o as AdIdWrapper
    if (adIds != that.adIds) return false
    return if (placement != that.placement) false else true
  }

  override fun hashCode(): Int {
    var result = adIds.hashCode()
    result = 31 * result + (placement?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AdIdWrapper(adIds=$adIds, placement=$placement)"
  }
}
