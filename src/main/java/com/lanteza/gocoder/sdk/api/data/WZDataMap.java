/*
 * Wraps a HashMap from String keys to WZDataItem values, adding null-returning lookups and an
 * array copy of the keys; put replaces any item stored under the same key.
 */
package com.lanteza.gocoder.sdk.api.data;

import java.util.HashMap;
import java.util.Set;

/**
 * This class represents a key-value map of data items.
 */
public class WZDataMap
{
    private HashMap < String, WZDataItem > items = new HashMap < String, WZDataItem >();

    public void clear()
    {
        this.items.clear();
    }

    public boolean containsKey(String key)
    {
        return this.items.containsKey(key);
    }

    public boolean containsValue(Object value)
    {
        return this.items.containsValue(value);
    }

    public WZDataItem get(String key)
    {
        // An absent key gives null, and so does a key mapped to null; containsKey tells them
        // apart.
        return (this.items.containsKey(key)) ? this.items.get(key) : null;
    }

    public boolean isEmpty()
    {
        return this.items.isEmpty();
    }

    public Set keySet()
    {
        return this.items.keySet();
    }

    public String[] keys()
    {
        // Copies the keys into a new array in HashMap iteration order, which is unspecified;
        // keySet instead returns the map's live view.
        return this.items.keySet().toArray(new String[this.items.keySet().size()]);
    }

    public void put(String key, WZDataItem dataItem)
    {

        this.items.put(key, dataItem);
    }

    public WZDataItem remove(String key)
    {
        return (this.containsKey(key)) ? this.items.remove(key) : null;
    }

    public int size()
    {
        return this.items.size();
    }

}
