/*
 * Immutable value holding two chars, both set once by the constructor.
 */
package app.ui.shared;

public final class CharPair extends CharElement {
   public final char first;
   public final char second;

   public CharPair(char first, char second) {
      this.first = first;
      this.second = second;
   }
}
