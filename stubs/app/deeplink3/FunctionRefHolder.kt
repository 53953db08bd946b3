// Stands in for a kotlin-reflect callable marker interface under the name app.deeplink3.FunctionRefHolder (no members are called).
package app.deeplink3

interface FunctionRefHolder
