// Stand-in name: yi.e_2 is the code's obfuscated name for kotlinx.coroutines.CoroutineDispatcher
// (the IO dispatcher the stores run their fetches on).
package yi

typealias e_2 = kotlinx.coroutines.CoroutineDispatcher
