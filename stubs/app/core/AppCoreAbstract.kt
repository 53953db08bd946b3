// Stands in for Firebase's FirebaseApp under the name app.account.CheckChangeListener uses (getInstance().get(type)): the same class.
package app.core

typealias AppCoreAbstract = com.google.firebase.FirebaseApp
