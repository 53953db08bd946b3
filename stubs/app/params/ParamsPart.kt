// Stand-in for kotlin-reflect's SourceElement (app.params.ParamsPart), only named as a type.
package app.params

interface ParamsPart
