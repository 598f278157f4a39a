/*
 * Stand-in for the LitePal ORM, which can't be had: the base of the mapped classes. The app calls
 * none of its methods; its subclasses' tables are made by tablemanager.Connector.
 */
package org.litepal.crud;

public class LitePalSupport {
}
