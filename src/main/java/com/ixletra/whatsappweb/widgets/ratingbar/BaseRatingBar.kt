/*
 * Fixes a platform RatingBar in the small style at five stars and indicator mode, so it only shows
 * a value and ignores touch.
 */
package com.ixletra.whatsappweb.widgets.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/**
 * The star rating of a native ad: a small indicator bar of five stars.
 */
open class BaseRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  RatingBar(context, attrs, android.R.attr.ratingBarStyleSmall) {
  init {
    numStars = 5
    setIsIndicator(true)
  }
}
