// Stands in for Ktor's PipelineContext (ktor-utils, served) under the obfuscated name vg.e_2: the
// context a pipeline interceptor runs in (the copied ResponseObserver hook keeps it).
@file:Suppress("ClassName")

package vg

typealias e_2 = io.ktor.util.pipeline.PipelineContext<*, *>
