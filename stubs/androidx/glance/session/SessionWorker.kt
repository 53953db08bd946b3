// Stand-in for Glance's SessionWorker (androidx.glance.session; not served): only its type is used.
package androidx.glance.session

class SessionWorker
