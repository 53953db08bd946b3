// Stand-in for Firebase's FirebaseInitProvider: the content provider Firebase's manifest adds, which
// initializes the default FirebaseApp in the app's main process before Application.onCreate (other
// processes initialize it themselves). It serves no data.
package com.google.firebase.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.google.firebase.FirebaseApp

class FirebaseInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        context?.let { FirebaseApp.initializeApp(it) }
        return false
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
