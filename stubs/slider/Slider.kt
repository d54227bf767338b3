// The slider under the name slider.Slider: Material's Slider.
package slider

typealias Slider = com.google.android.material.slider.Slider
