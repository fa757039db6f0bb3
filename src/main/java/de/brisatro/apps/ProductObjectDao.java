/*
 * Declares the product table operations that ProductObjectDao_Impl carries out.
 */
package de.brisatro.apps;

import java.util.List;

public interface ProductObjectDao {

	public void insertProductObject(ProductObject element);

	void deleteAllProducts();

	List<ProductObject> getAlProducts();

	List<ProductObject> getCategory(String name);

}
