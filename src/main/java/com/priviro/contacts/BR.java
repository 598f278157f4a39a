package com.priviro.contacts;

/**
 * A generated class with constants that can be used to bind data.
 */
public class BR {
    public static final int _all = 0;

    /**
     * Data-binding variable id. _all, being 0, stands for every variable at once.
     */
    public static final int onClickEvent = 1;
}
