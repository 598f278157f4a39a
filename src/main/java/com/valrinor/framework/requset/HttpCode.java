/*
 * Gathers integer status codes for request outcomes. 0 means success and 1 means cancel, and the
 * rest are exception codes numbered 1000–1013, 1020, 1021, 2000 and 4000.
 */
package com.valrinor.framework.requset;

public class HttpCode {
    public static final int HTTP_SUCCESS = 0;

    public static final int HTTP_CANCEL = 1;

    /**
     * Each name carries its own number, so a name and its value must change together.
     */
    public static final int EXCEPTION_CODE_1000 = 1000;
    public static final int EXCEPTION_CODE_1001 = 1001;
    public static final int EXCEPTION_CODE_1002 = 1002;
    public static final int EXCEPTION_CODE_1003 = 1003;
    public static final int EXCEPTION_CODE_1004 = 1004;

    public static final int EXCEPTION_CODE_1005 = 1005;

    public static final int EXCEPTION_CODE_1006 = 1006;

    public static final int EXCEPTION_CODE_1007 = 1007;

    public static final int EXCEPTION_CODE_1008 = 1008;

    public static final int EXCEPTION_CODE_1009= 1009;


    public static final int EXCEPTION_CODE_1010= 1010;
    
    
    public static final int EXCEPTION_CODE_1011= 1011;

    public static final int EXCEPTION_CODE_1012= 1012;

    public static final int EXCEPTION_CODE_1013= 1013;

    /**
     * No constants are defined for 1014–1019 or for 1022–1999.
     */
    public static final int EXCEPTION_CODE_1020 = 1020;

    public static final int EXCEPTION_CODE_1021 = 1021;


    public static final int EXCEPTION_CODE_4000 = 4000;
    public static final int EXCEPTION_CODE_2000 = 2000;
}
