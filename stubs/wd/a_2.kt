// Stand-in for Crashlytics' Settings under its obfuscated name wd.a_2 (only passed along).
@file:Suppress("ClassName")

package wd

class a_2
