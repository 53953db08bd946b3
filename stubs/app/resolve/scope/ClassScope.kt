// Stands in for kotlin-reflect's deserialized class member scope lookup (not served as such) under the
// names app.dispatch6.DeferredAction uses: a class scope (its context and owner), the context's components
// (ClassifierComponents: the collector of members) and the member query.
package app.resolve.scope

import app.resolve.components.ClassifierComponents

class ClassScope(val context: Context, val owner: Any?) {
    class Context(val components: ClassifierComponents)
}
