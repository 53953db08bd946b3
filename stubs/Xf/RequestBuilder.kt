// Stands in for Ktor's io.ktor.client.request.HttpRequestBuilder (served) under its obfuscated name.
@file:Suppress("ClassName")

package Xf

typealias c_2 = io.ktor.client.request.HttpRequestBuilder
