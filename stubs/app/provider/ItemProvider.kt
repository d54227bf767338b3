// The item provider of a multi-type list under the name app.provider.ItemProvider: the app's AdapterBase.
package app.provider

typealias ItemProvider = app.adapter.AdapterBase<*, *>
