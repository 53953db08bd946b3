// kotlin-reflect's TypeSubstitutor under the package substitution: the one in stubs/types.
package substitution

typealias TypeSubstitutor = types.TypeSubstitutor
