/*
 * Implementers keep the guide state as a mutable Int property.
 */
package app.clicks

/**
 * A screen with a feature guide; ClickDispatcher(0) marks the guide as seen (state 2).
 */
interface FeatureGuide {
    var shouldShowFeatureGuide: Int
}
