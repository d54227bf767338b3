/*
 * The product type is copied from the mutable Builder once at construction, so later Builder
 * changes don't reach a built query.
 */
package app.annotations;

/**
 * The owned-purchases query of the billing client: one product type, "subs" or "inapp".
 */
public final class QueryParams {
    public final String productType;

    public QueryParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static final class Builder {
        public String productType;
    }
}
