package data;

/**
 * The "data" object of an API response wrapper.
 */
public class ResponseData {
}
