// Stand-in for the data-binding compiler's generated click callback under the second name the
// tree's bindings use (listener.*): the same classes as app.callback's.
package listener

typealias ClickCallback = app.callback.ClickCallback
typealias ClickHandler = app.callback.ClickHandler
