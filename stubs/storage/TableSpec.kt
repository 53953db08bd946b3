// Stand-in for Room's table description (storage.TableSpec), only named as a type.
package storage

interface TableSpec
