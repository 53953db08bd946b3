// Material's BottomSheetDialog (the stand-in in com.google.android.material.bottomsheet) under the name app.sheet.SheetDialog.
package app.sheet

typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
