/*
 * Supplies an untyped list of items.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemListSource {
	ArrayList getItems();
}
