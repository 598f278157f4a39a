/* Stand-in for the IM SDK (io.rong.imkit), which can't be had: a tab of the emoticon board (no module supplies one). */
package io.rong.imkit.emoticon;

public interface IEmoticonTab {
}
