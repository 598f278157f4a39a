/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: told when a link in a message is tapped. */
package io.rong.imkit.widget;

public interface ILinkClickListener {
    /** Return true when the link was handled. */
    boolean onLinkClick(String link);
}
