// Stand-in for androidx.appcompat under the obfuscated names the tree uses: i_2 AppCompatActivity,
// z_2 AppCompatDialogFragment, h_2 AlertDialog.
package i

typealias i_2 = androidx.appcompat.app.AppCompatActivity
typealias z_2 = androidx.appcompat.app.AppCompatDialogFragment
typealias h_2 = app.alert.AlertDialog
