/*
 * Interface of data operations around GalleryItem values that return a LiveData or a raw
 * ArrayList.
 */
package com.cloud.fastpe;

import java.util.ArrayList;
import androidx.lifecycle.LiveData;

public interface ReportDataSource2 {
	void setCallback(GalleryItem senaryEntry);

	LiveData loadStatement();

	ArrayList getItems();

	void refresh();
}
