package com.cloud.fastpe;

import java.util.ArrayList;

public interface ProductDao2 {
	z0.u_2 createQuery();

	void deleteAll();

	void insert(OperatorItem productEntity);

	/**
	 * getAll and findZones return raw lists, so callers cast their elements themselves.
	 */
	ArrayList getAll();

	OperatorItem findByName(String str);

	ArrayList findZones(String str);
}
