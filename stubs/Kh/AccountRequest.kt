// Stands in for Optimizely's SourceInfo under the obfuscated name Kh.AccountRequest.
package Kh

typealias AccountRequest = com.optimizely.ab.notification.SourceInfo
