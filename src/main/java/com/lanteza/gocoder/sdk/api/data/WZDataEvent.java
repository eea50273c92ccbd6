/*
 * Pairs an event name with a WZDataMap of named WZDataItem parameters, and declares the listener
 * callback that receives such events. Every parameter accessor works on whichever map eventParams
 * currently holds.
 */
package com.lanteza.gocoder.sdk.api.data;

/**
 * This class represents a named data event with a map of parameters.
 */
public class WZDataEvent
{

    /**
     * An interface definition for a callback to be invoked when a data event is received.
     */
    public interface EventListener
    {
        public void onWZDataEvent(WZDataEvent wzDataEvent);
    }

    private String eventName = null;
    /**
     * Starts as an empty map so a name-only event can take parameters at once; the two-argument
     * constructor and setEventParams replace it with the caller's map, held by reference.
     */
    private WZDataMap eventParams = new WZDataMap();

    public WZDataEvent(String eventName)
    {
        this.eventName = eventName;
    }

    public WZDataEvent(String eventName, WZDataMap eventParams)
    {
        this.eventName = eventName;
        this.eventParams = eventParams;
    }

    public void clearEventParams()
    {
        this.eventParams.clear();
    }

    public String getEventName()
    {
        return this.eventName;
    }

    public WZDataItem getEventParam(String paramName)
    {
        return this.eventParams.get(paramName);
    }

    public WZDataMap getEventParams()
    {
        return this.eventParams;
    }

    public WZDataItem removeEventParam(String paramName)
    {
        return this.eventParams.remove(paramName);
    }

    /**
     * Any item already stored under paramName is dropped before the new one is stored, so each
     * name holds one item.
     */
    public void setEventParam(String paramName, WZDataItem data)
    {
        if (this.eventParams.containsKey(paramName)) {
            this.eventParams.remove(paramName);
        }

        this.eventParams.put(paramName, data);
    }

    public void setEventParams(WZDataMap eventParams)
    {
        this.eventParams = eventParams;
    }
}
