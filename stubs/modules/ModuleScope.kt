// Stands in for the module builder two empty configuration blocks of app.dispatch5.LambdaDispatcher
// (kinds 20 and 21) receive; they only cast it, so it has no members.
package modules

class ModuleScope
