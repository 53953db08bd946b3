// Stand-in for the library entry type kept in the SparseArray that FeedRepository.getSparseItem reads.
package app.entries

open class SparseEntry
