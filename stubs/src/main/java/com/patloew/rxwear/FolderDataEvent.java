/*
 * Stand-in for RxWear (com.patloew.rxwear), written for this project because the library is not
 * served here.
 */
package com.patloew.rxwear;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;

/** A put of a data item, seen by a listener. */
final class FolderDataEvent implements DataEvent {

    private final DataItem dataItem;

    FolderDataEvent(DataItem dataItem) {
        this.dataItem = dataItem;
    }

    @Override
    public DataItem getDataItem() {
        return dataItem;
    }

    @Override
    public int getType() {
        return TYPE_CHANGED;
    }

    @Override
    public DataEvent freeze() {
        return new FolderDataEvent(dataItem.freeze());
    }

    @Override
    public boolean isDataValid() {
        return true;
    }
}
