// Stand-in for a listener registration of a Play services library (what RegistryHolder keeps and
// removes on completion), under the name app.process.DualSlotHolder uses. Nothing more is called.
package app.listeners

interface Registration
