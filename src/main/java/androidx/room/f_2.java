package androidx.room;

/**
 * Mode 0 calls QueryInterceptorLambdas.j with the stored database, and any other mode calls b
 * instead.
 */
public final class f_2 implements Runnable {
    public final QueryInterceptorDatabase b;
    public final int a;

    public f_2(QueryInterceptorDatabase database, int mode) {
        this.a = mode;
        this.b = database;
    }

    @Override
    public final void run() {
        int mode = this.a;
        QueryInterceptorDatabase database = this.b;
        switch(mode) {
            case 0: {
                QueryInterceptorLambdas.j(database);
                return;
            }
            default: {
                QueryInterceptorLambdas.b(database);
            }
        }
    }
}
