/*
 * Holds one tagged value: dataType records its kind, and value holds it, with every numeric kind
 * (short, int, long, float, double) kept as a Double and converted back by the matching accessor.
 * Each constructor sets dataType before calling setValue, because every setValue overload throws a
 * RuntimeException unless dataType already matches its parameter type, and every typed accessor
 * throws the same way on a mismatch. set copies another item by reading through its accessor and
 * storing through the matching setValue, and toString dispatches on the same tag.
 */
package com.lanteza.gocoder.sdk.api.data;

import java.util.Date;

/**
 * This class represents a data item that can store primitive types, lists and maps of items.
 */
public class WZDataItem
{
    /**
     * Tag that every setValue and accessor checks; NULL pairs with a null value.
     */
    private WZDataType dataType = WZDataType.NULL;

    /**
     * A Boolean, Date, String, WZDataList or WZDataMap, or a Double for any numeric kind; for
     * example new WZDataItem((short) 7) stores 7.0 and shortValue returns 7.
     */
    private Object value = null;

    public WZDataItem()
    {
        dataType = WZDataType.NULL;
        value = null;
    }

    public WZDataItem(double doubleValue)
    {
        dataType = WZDataType.DOUBLE;
        setValue(doubleValue);
    }

    public WZDataItem(float floatValue)
    {
        dataType = WZDataType.FLOAT;
        setValue(floatValue);
    }

    public WZDataItem(int intValue)
    {
        dataType = WZDataType.INTEGER;
        setValue(intValue);
    }

    public WZDataItem(long longValue)
    {
        dataType = WZDataType.LONG;
        setValue(longValue);
    }

    /**
     * The fields start at NULL and null, then set copies the tag and value from dataItem; a list
     * or map value ends up shared with the source, not duplicated.
     */
    public WZDataItem(WZDataItem dataItem)
    {
        set(dataItem);
    }

    public WZDataItem(WZDataList dataList)
    {
        dataType = WZDataType.DATA_LIST;
        setValue(dataList);
    }

    public WZDataItem(WZDataMap dataMap)
    {
        dataType = WZDataType.DATA_MAP;
        setValue(dataMap);
    }

    public WZDataItem(String stringValue)
    {
        dataType = WZDataType.STRING;
        setValue(stringValue);
    }

    public WZDataItem(Date dateValue)
    {
        dataType = WZDataType.DATE;
        setValue(dateValue);
    }

    public WZDataItem(short shortValue)
    {
        dataType = WZDataType.SHORT;
        setValue(shortValue);
    }

    public WZDataItem(boolean boolValue)
    {
        dataType = WZDataType.BOOLEAN;
        setValue(boolValue);
    }

    public boolean booleanValue()
    {
        // Each accessor compares the tag exactly, so reading through the wrong kind throws rather
        // than converting; for example longValue on an INTEGER item throws although both hold a
        // Double.
        if (this.dataType != WZDataType.BOOLEAN) {
            throw new RuntimeException("Attempt to access a WOWZ data item value through an invalid data type");
        }

        return (Boolean) this.value;
    }

    public WZDataList dataListValue()
    {
        if (this.dataType != WZDataType.DATA_LIST) {
            throw new RuntimeException("Attempt to access a WOWZ data item value through an invalid data type");
        }
        return (WZDataList) this.value;
    }

    public WZDataMap dataMapValue()
    {
        if (this.dataType != WZDataType.DATA_MAP) {
            throw new RuntimeException("Attempt to access a WOWZ data item value through an invalid data type");
        }

        return (WZDataMap) this.value;
    }

    public Date dateValue()
    {
        if (this.dataType != WZDataType.DATE) {
            throw new RuntimeException("Attempt to access a WOWZ data item value through an invalid data type");
        }

        return (Date) this.value;
    }

    public double doubleValue()
    {
        if (this.dataType != WZDataType.DOUBLE) {
            throw new RuntimeException("Attempt to access a WOWZ data item value through an invalid data type");
        }

        return ((Double) this.value).doubleValue();
    }

    public float floatValue()
    {
        if (this.dataType != WZDataType.FLOAT) {
            throw new RuntimeException("Attempt to access a WOWZ data item value through an invalid data type");
        }

        // FLOAT values are stored widened to double, so narrowing back returns the original float:
        // 1.5f is kept as 1.5 and read back as 1.5f.
        return ((Double) this.value).floatValue();
    }

    public WZDataType getDataType()
    {
        return this.dataType;
    }

    public int intValue()
    {
        if (this.dataType != WZDataType.INTEGER) {
            throw new RuntimeException("Attempt to access a WOWZ data item value through an invalid data type");
        }

        // The stored Double came from an int, so narrowing returns it unchanged: 3 is stored as
        // 3.0 and read back as 3.
        return ((Double) this.value).intValue();
    }

    public boolean isPrimitive()
    {
        // NULL counts as primitive too; only list and map items are not.
        return ((this.dataType != WZDataType.DATA_LIST) && (this.dataType != WZDataType.DATA_MAP));
    }

    public long longValue()
    {
        if (this.dataType != WZDataType.LONG) {
            throw new RuntimeException("Attempt to access a WOWZ data item value through an invalid data type");
        }

        return ((Double) this.value).longValue();
    }

    public void set(WZDataItem dataItem)
    {
        // The tag is copied first because each setValue below checks it against the incoming
        // value's kind; the source's matching accessor unboxes its value, so an INTEGER holding
        // 3.0 yields int 3, which is stored again as 3.0.
        this.dataType = dataItem.dataType;

        switch (dataItem.dataType) {
            case NULL:
                this.value = null;
                break;
            case BOOLEAN:
                setValue(dataItem.booleanValue());
                break;
            case DATE:
                setValue(dataItem.dateValue());
                break;
            case DOUBLE:
                setValue(dataItem.doubleValue());
                break;
            case FLOAT:
                setValue(dataItem.floatValue());
                break;
            case INTEGER:
                setValue(dataItem.intValue());
                break;
            case LONG:
                setValue(dataItem.longValue());
                break;
            case SHORT:
                setValue(dataItem.shortValue());
                break;
            case STRING:
                setValue(dataItem.stringValue());
                break;
            case DATA_MAP:
                setValue(dataItem.dataMapValue());
                break;
            case DATA_LIST:
                setValue(dataItem.dataListValue());
                break;
            default:
                break;
        }
    }

    public void setValue(double value)
    {
        // Each overload accepts only a value matching the current tag, so changing an item's kind
        // needs a new item or set; for example setValue(5) on a LONG item throws, because Java
        // picks the int overload.
        if (!(this.dataType == WZDataType.DOUBLE)) {
            throw new RuntimeException("Attempt to set a WOWZ data item value with a value of an invalid data type");
        }
        this.value = value;
    }

    public void setValue(float value)
    {
        if (!(this.dataType == WZDataType.FLOAT)) {
            throw new RuntimeException("Attempt to set a WOWZ data item value with a value of an invalid data type");
        }

        // Widened so all numeric kinds share the Double storage that the accessors unbox.
        this.value = (double) value;
    }

    public void setValue(int value)
    {
        if (!(this.dataType == WZDataType.INTEGER)) {
            throw new RuntimeException("Attempt to set a WOWZ data item value with a value of an invalid data type");
        }

        this.value = (double) value;
    }

    public void setValue(long value)
    {
        if (!(this.dataType == WZDataType.LONG)) {
            throw new RuntimeException("Attempt to set a WOWZ data item value with a value of an invalid data type");
        }

        this.value = (double) value;
    }

    public void setValue(WZDataList value)
    {
        if (!(this.dataType == WZDataType.DATA_LIST)) {
            throw new RuntimeException("Attempt to set a WOWZ data item value with a value of an invalid data type");
        }

        // The list is stored by reference, so later changes to it show through this item.
        this.value = value;
    }

    public void setValue(WZDataMap value)
    {
        if (!(this.dataType == WZDataType.DATA_MAP)) {
            throw new RuntimeException("Attempt to set a WOWZ data item value with a value of an invalid data type");
        }

        this.value = value;
    }

    public void setValue(String value)
    {
        if (!(this.dataType == WZDataType.STRING)) {
            throw new RuntimeException("Attempt to set a WOWZ data item value with a value of an invalid data type");
        }

        this.value = value;
    }

    public void setValue(Date value)
    {
        if (!(this.dataType == WZDataType.DATE)) {
            throw new RuntimeException("Attempt to set a WOWZ data item value with a value of an invalid data type");
        }

        this.value = value;
    }

    public void setValue(short value)
    {
        if (!(this.dataType == WZDataType.SHORT)) {
            throw new RuntimeException("Attempt to set a WOWZ data item value with a value of an invalid data type");
        }

        this.value = (double) value;
    }

    public void setValue(boolean value)
    {
        if (!(this.dataType == WZDataType.BOOLEAN)) {
            throw new RuntimeException("Attempt to set a WOWZ data item value with a value of an invalid data type");
        }

        this.value = value;
    }

    public short shortValue()
    {
        if (this.dataType != WZDataType.SHORT) {
            throw new RuntimeException("Attempt to access a WOWZ data item value through an invalid data type");
        }

        return ((Double) this.value).shortValue();
    }

    public String stringValue()
    {
        if (this.dataType != WZDataType.STRING) {
            throw new RuntimeException("Attempt to access a WOWZ data item value through an invalid data type");
        }

        return (String) this.value;
    }

    @Override
    public String toString()
    {
        // NULL items print as an empty string; lists and maps fall back to Object.toString, giving
        // the class name and hash code rather than their contents.
        String strValue = "";

        switch (this.getDataType()) {
            case NULL:
                break;
            case BOOLEAN:
                strValue = Boolean.toString(this.booleanValue());
                break;
            case DATE:
                strValue = this.dateValue().toString();
                break;
            case DOUBLE:
                strValue = Double.toString(this.doubleValue());
                break;
            case FLOAT:
                strValue = Float.toString(this.floatValue());
                break;
            case INTEGER:
                strValue = Integer.toString(this.intValue());
                break;
            case LONG:
                strValue = Long.toString(this.longValue());
                break;
            case SHORT:
                strValue = Short.toString(this.shortValue());
                break;
            case STRING:
                strValue = this.stringValue();
                break;
            case DATA_MAP:
            case DATA_LIST:
            default:
                strValue = super.toString();
                break;
        }

        return strValue;
    }
}
