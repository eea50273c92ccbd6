/*
 * Keeps an ordered ArrayList of WZDataItem entries that must all share the one WZDataType given to
 * the constructor; both add overloads throw a RuntimeException for an item with another tag, and
 * the other methods pass through to the ArrayList.
 */
package com.lanteza.gocoder.sdk.api.data;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class represents a list of data items.
 */
public class WZDataList implements Iterable
{
    private WZDataType dataType = WZDataType.NULL;

    private ArrayList < WZDataItem > items = new ArrayList < WZDataItem >();

    public WZDataList(WZDataType dataType)
    {
        this.dataType = dataType;
    }

    public void add(int index, WZDataItem dataItem)
    {
        // Tags must match exactly, so a list declared NULL accepts only NULL items.
        if (dataItem.getDataType() != this.dataType) {
            throw new RuntimeException(
                    "Attempt to add an element of one data type to a list declared with a different data type");
        }
        this.items.add(index, dataItem);
    }

    public boolean add(WZDataItem dataItem)
    {
        if (dataItem.getDataType() != this.dataType) {
            throw new RuntimeException(
                    "Attempt to add an element of one data type to a list declared with a different data type");
        }
        return this.items.add(dataItem);
    }

    public void clear()
    {
        this.items.clear();
    }

    public boolean contains(WZDataItem dataItem)
    {
        // WZDataItem does not override equals, so contains, indexOf, lastIndexOf and
        // remove(WZDataItem) match the same instance, not an equal value.
        return this.items.contains(dataItem);
    }

    public WZDataItem get(int index)
    {
        // An index past the end yields null instead of throwing; a negative index still reaches
        // ArrayList.get and throws IndexOutOfBoundsException.
        return (this.items.size() > index) ? this.items.get(index) : null;
    }

    public WZDataType getDataType()
    {
        return this.dataType;
    }

    public int indexOf(WZDataItem dataItem)
    {
        return this.items.indexOf(dataItem);
    }

    public boolean isEmpty()
    {
        return this.items.isEmpty();
    }

    @Override
    public Iterator iterator()
    {
        return this.items.iterator();
    }

    public int lastIndexOf(WZDataItem dataItem)
    {
        return this.items.lastIndexOf(dataItem);
    }

    public WZDataItem remove(int index)
    {

        return this.items.remove(index);
    }

    public boolean remove(WZDataItem dataItem)
    {
        return this.items.remove(dataItem);
    }

    public int size()
    {
        return this.items.size();
    }
}
