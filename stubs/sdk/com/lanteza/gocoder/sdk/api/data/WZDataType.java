// Stand-in for the GoCoder streaming SDK's data item types.
package com.lanteza.gocoder.sdk.api.data;

public enum WZDataType {
    NULL, BOOLEAN, DATE, DOUBLE, FLOAT, INTEGER, LONG, SHORT, STRING, DATA_MAP, DATA_LIST
}
