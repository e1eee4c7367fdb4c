package com.cloud.fastpe;

import java.util.ArrayList;

public interface ItemListController {

    /**
     * This is a raw ArrayList, so the element type is unchecked and callers must cast.
     */
    public ArrayList getItems();

    public z0.u_2 getAdapter();


    public void clear();

    public void setCallback(final RequestRecord listener);

}
