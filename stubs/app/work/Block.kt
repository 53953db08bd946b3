// Stand-in for the library type the code names app.work.Block: the argument of PlatformAdapter's
// kind-8 constructor, which keeps no reference to it.
package app.work

interface Block
