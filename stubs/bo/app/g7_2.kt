// Stand-in for the Braze SDK internal class bo.app.g7_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

open class g7_2 {
}
