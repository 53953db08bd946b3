// Stand-in for the Braze SDK internal class bo.app.n2_2: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package bo.app

open class n2_2 {
}
