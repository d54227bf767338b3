package androidx.room;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a database, an SQL string and an argument list, and passes all three to
 * QueryInterceptorLambdas.l when run.
 */
public final class g_2 implements Runnable {
    public final QueryInterceptorDatabase a;
    public final List c;
    public final String b;

    public g_2(QueryInterceptorDatabase database, String sql, ArrayList args) {
        this.a = database;
        this.b = sql;
        this.c = args;
    }

    @Override
    public final void run() {
        QueryInterceptorLambdas.l(this.a, this.b, this.c);
    }
}
