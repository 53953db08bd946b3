// Stands in for kotlin-reflect's TypeSubstitution (oh.t_2) as lh.u_2's setSubstitution takes it (only
// as a type).
@file:Suppress("ClassName")

package oh

interface t_2
