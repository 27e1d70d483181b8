package org.andengine.util.adt.pool;

import java.util.ArrayList;

/** Stand-in for AndEngine's GenericPool: hands out recycled items first and allocates when none is left. */
public abstract class GenericPool<T> {
    private final ArrayList<T> mAvailableItems = new ArrayList<T>();

    protected abstract T onAllocatePoolItem();

    public synchronized T obtainPoolItem() {
        return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.remove(mAvailableItems.size() - 1);
    }

    public synchronized void recyclePoolItem(T pItem) {
        mAvailableItems.add(pItem);
    }
}
