// Stand-in for kotlin-reflect's constant values: KClassValue's class literal and AnnotationValue
// (app.constants.ClassLiteral, app.constants.AnnotationConstant).
package app.constants

import app.annotations.AnnotationInfo

interface ClassLiteral

class AnnotationConstant(@JvmField val value: AnnotationInfo)
