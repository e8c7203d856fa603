// Stand-in for the crash-reporting SDK, which can't be had here.
package com.apm.insight;

/**
 * A marker type of the SDK; it declares no members.
 */
public interface c {

}
