// Stand-in for Firebase transport's CctBackendFactory (the "cct" backend the registry can make); nothing is sent.
package com.google.android.datatransport.cct

open class CctBackendFactory
