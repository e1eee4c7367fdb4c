/*
 * Interface of data operations on OperatorEntity values that return a LiveData, raw ArrayLists or
 * a single entity.
 */
package com.cloud.fastpe;

import java.util.ArrayList;
import androidx.lifecycle.LiveData;

public interface ProductDao2 {
	LiveData createQuery();

	void deleteAll();

	void insert(OperatorEntity productEntity);

	ArrayList getAll();

	OperatorEntity findByName(String str);

	ArrayList findZones(String str);
}
