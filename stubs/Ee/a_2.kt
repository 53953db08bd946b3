// Stands in for the library class under the obfuscated name Ee.a_2 whose lazily made semaphore
// (100 permits) the initializer com.braze.ui.inappmessage.views.a_2(owner) builds; the code calls
// none of its members.
@file:Suppress("ClassName")

package Ee

class a_2
