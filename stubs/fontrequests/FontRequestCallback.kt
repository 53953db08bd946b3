// Stand-in for androidx.core.provider.FontRequest's callback type as the merged class implements
// it; none of its members are called.
package fontrequests

interface FontRequestCallback
