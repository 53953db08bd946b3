/*
 * An immutable key with an optional Long value, compared by both fields. equals and hashCode
 * agree, so equal pairs work as map keys; toString prints the name "Preference".
 */
package app.preferences

class Preference2(key: String, value: Long?) {

  val key: String = key

  val value: Long? = value

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Preference2) {
      return false
    }
    if (key != other.key) {
      return false
    }
    if (value != other.value) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = key.hashCode() * 31 + (value?.hashCode() ?: 0)

  override fun toString(): String = "Preference(key=" + key + ", value=" + value + ")"
}
