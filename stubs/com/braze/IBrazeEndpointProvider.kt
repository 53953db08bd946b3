// Stand-in for the Braze SDK class com.braze.IBrazeEndpointProvider: the code only names it as a type and calls its
// obfuscated static members, Braze's internal log-message lambdas, which give the message's name.
package com.braze

open class IBrazeEndpointProvider {
}
