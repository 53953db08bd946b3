// Stand-in for ViewBinding's ViewBindings (findChildViewById) under the name bindingutil.ChildViews.
package bindingutil

typealias ChildViews = app.views.ViewFinder
