// Stands in for ConstraintLayout core's parser elements (CLContainer, CLArray, CLObject, CLString,
// CLNumber) under the names the constraint helpers use; they are the stand-ins in
// stubs/app/ui/util/ConstraintParser.kt under their other names.
package parser

typealias ParsedContainer = app.ui.util.LayoutBuilder
typealias ParsedArray = app.ui.util.LayoutBuilder
typealias ParsedObject = app.ui.util.EditorRef
typealias ParsedString = app.ui.util.StringElement
typealias ParsedNumber = app.ui.util.NumberElement
