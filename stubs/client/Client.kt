// Ktor's HttpClient under the alias package client (served: this names it).
package client

typealias Client = io.ktor.client.HttpClient
