/*
 * Strings naming an attribute's data type; the ARRAY_ values give every scalar type except
 * geo_point a list form.
 */
package app.filters.constants;

public interface AttributeDataTypes {

    String STRING = "string";
    String DOUBLE = "double";
    String BOOL = "bool";
    String DATETIME = "datetime";
    String GEO_POINT = "geo_point";
    String ARRAY_STRING = "array_string";
    String ARRAY_DOUBLE = "array_double";
    String ARRAY_BOOL = "array_bool";
    String ARRAY_DATETIME = "array_datetime";
}
