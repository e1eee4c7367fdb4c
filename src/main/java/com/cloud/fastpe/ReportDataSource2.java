package com.cloud.fastpe;

import java.util.ArrayList;

/**
 * getItems returns a raw ArrayList, so callers cast its elements themselves.
 */
public interface ReportDataSource2 {
	void setCallback(GalleryItem senaryEntry);

	z0.u_2 loadStatement();

	ArrayList getItems();

	void refresh();
}
