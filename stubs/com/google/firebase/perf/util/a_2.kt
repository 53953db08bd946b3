// Stand-in for the class R8 placed at com.google.firebase.perf.util.a_2: one of the application
// component's modules (app.di.AppComponent keeps the instance it is built with; no binding reads it).
@file:Suppress("ClassName")

package com.google.firebase.perf.util

class a_2
