// The custom view of a dialog under the name views.CustomView: a View.
package views

typealias CustomView = android.view.View
