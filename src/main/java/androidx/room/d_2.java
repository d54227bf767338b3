package androidx.room;

/**
 * Mode 0 calls QueryInterceptorLambdas.v and every other mode calls u, both with the stored
 * database.
 */
public final class d_2 implements Runnable {
    public final QueryInterceptorDatabase b;
    public final int a;

    public d_2(QueryInterceptorDatabase database, int mode) {
        this.a = mode;
        this.b = database;
    }

    @Override
    public final void run() {
        int mode = this.a;
        QueryInterceptorDatabase database = this.b;
        switch(mode) {
            case 0:
                QueryInterceptorLambdas.v(database);
                return;
            default:
                QueryInterceptorLambdas.u(database);
        }
    }
}
