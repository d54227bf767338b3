/*
 * Takes a raw List, so no element type is checked.
 */
package app.annotations;

import java.util.List;

/**
 * Hears the billing client's answer to an owned-purchases query.
 */
public interface ServiceStateListener {
    void schedulePurchaseCheck(List list);
}
