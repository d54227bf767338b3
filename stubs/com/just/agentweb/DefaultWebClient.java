// Stand-in for AgentWeb's DefaultWebClient: only its OpenOtherPageWays option, which the builder
// accepts.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
