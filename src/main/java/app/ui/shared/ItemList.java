/*
 * Contract for types that expose their contents as a raw List.
 */
package app.ui.shared;

import java.util.List;

public interface ItemList {
   List getItems();
}
