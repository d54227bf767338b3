// The animation type under the name animation.Animator: Android's Animatable.
package animation

typealias Animator = android.graphics.drawable.Animatable
