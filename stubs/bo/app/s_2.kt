// Stand-in for the Braze SDK internal class bo.app.s_2: the code only names it as a type (an event
// its subscribers receive).
package bo.app

open class s_2
