/* Stand-in for the com.viterbi.basecore library: names of the statistics events. */
package com.viterbi.basecore;

public final class EventStatConstant {
    public static final String PAGE_TAB2 = "page_tab2";

    private EventStatConstant() {
    }
}
