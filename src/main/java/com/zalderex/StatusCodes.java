/*
 * Three integer status constants: pending is 0, active is 1, done is 2.
 */
package com.zalderex;

public class StatusCodes {
    public final static int STATUS_PENDING = 0;
    public final static int STATUS_ACTIVE = 1;
    public final static int STATUS_DONE = 2;
}
