package app.kotlin.metadata;

import java.util.ArrayList;

public final class StarterImpl implements Composition.Starter {
    public final w9.a_2 loader;
    public final ArrayList items;

    public StarterImpl(w9.a_2 loader, ArrayList items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public final Composition.Session begin(y9.a_2 node, f9.a_2 options) {
        return w9.a_2.i(loader, node, options, items);
    }
}
